// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.openapi.bean;

import java.util.List;

/** A device: status 1 online, 2 offline; its cameras. */
public class EZDeviceInfo {
    private final int status;
    private final List<EZCameraInfo> cameraInfoList;

    public EZDeviceInfo(int status, List<EZCameraInfo> cameraInfoList) {
        this.status = status;
        this.cameraInfoList = cameraInfoList;
    }

    public int getStatus() { return status; }

    public List<EZCameraInfo> getCameraInfoList() { return cameraInfoList; }
}
