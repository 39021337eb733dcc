// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.openapi.bean;

/** A recording on the device. */
public class EZDeviceRecordFile {
}
