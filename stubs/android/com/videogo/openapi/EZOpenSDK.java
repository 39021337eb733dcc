// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.openapi;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.Collections;

/** Holds the access token; every device is online with one camera. */
public class EZOpenSDK {
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private String accessToken = "";

    public static EZOpenSDK getInstance() { return INSTANCE; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken == null ? "" : accessToken; }

    String getAccessToken() { return accessToken; }

    /**
     * Ignores the serial and is always online with one camera; the SDK queries the cloud.
     */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) {
        return new EZDeviceInfo(1, Collections.singletonList(new EZCameraInfo()));
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) { return true; }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) { return new EZPlayer(deviceSerial, cameraNo); }
}
