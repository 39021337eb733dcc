// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
}
