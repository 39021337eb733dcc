// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.errorlayer;

/** Why a play failed, handed to the player's handler. */
public class ErrorInfo {
    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
