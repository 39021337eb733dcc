// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.openapi;

import ezviz.EzvizInitializer;

/** The open API client; there is none until the SDK is initialised. */
public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();

    public static EzvizAPI getInstance() {
        return EzvizInitializer.INSTANCE.getApplication() == null ? null : INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        EZOpenSDK.getInstance().setAccessToken(accessToken);
    }
}
