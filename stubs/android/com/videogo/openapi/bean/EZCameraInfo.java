// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.openapi.bean;

public class EZCameraInfo {
    private int videoLevel;

    public int getVideoLevel() { return videoLevel; }

    public void setVideoLevel(int level) { videoLevel = level; }
}
