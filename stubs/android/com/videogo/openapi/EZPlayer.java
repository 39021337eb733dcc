// Stand-in for the camera SDK (EZOpenSDK, a video cloud and its devices; not served): only the members the app calls.
package com.videogo.openapi;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.util.LogUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * Plays a device's camera: reports to the handler 102/103 (live play success/failure) and 205/206
 * (playback success/failure). A play fails without an access token or device serial, or a
 * playback without a time span; a playback logs the span it plays (tag EZPlayer).
 */
public class EZPlayer {
    public static final int LIVE_OK = 102, LIVE_FAIL = 103, PLAYBACK_OK = 205, PLAYBACK_FAIL = 206;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder holder;
    private SurfaceTexture texture;
    private String verifyCode;
    private boolean playing;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) { this.handler = handler; }

    /**
     * The surfaces and verify code are only stored; the SDK draws video on the surfaces and
     * decrypts with the code.
     */
    public void setSurfaceHold(SurfaceHolder holder) { this.holder = holder; }

    public void setSurfaceEx(SurfaceTexture texture) { this.texture = texture; }

    public void setPlayVerifyCode(String code) { verifyCode = code; }

    public boolean isPlaying() { return playing; }

    /**
     * No stream reaches the surface; only the result message is posted, while the SDK plays the
     * camera's live video.
     */
    public boolean startRealPlay() {
        String token = EZOpenSDK.getInstance().getAccessToken();
        if (token.isEmpty() || deviceSerial == null || deviceSerial.isEmpty()) return fail(LIVE_FAIL, 400100, "accessToken or device serial missing");
        return ok(LIVE_OK);
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    public boolean startPlayback(Calendar start, Calendar stop) {
        if (start == null || stop == null || !start.before(stop)) return fail(PLAYBACK_FAIL, 400100, "回放时间段有误");
        if (EZOpenSDK.getInstance().getAccessToken().isEmpty()) return fail(PLAYBACK_FAIL, 400100, "accessToken missing");
        LogUtil.d("EZPlayer", String.format(Locale.ROOT, "playback %s/%d %tF %<tT - %tF %<tT", deviceSerial, cameraNo, start, stop));
        return ok(PLAYBACK_OK);
    }

    public boolean stopPlayback() {
        playing = false;
        return true;
    }

    /**
     * Does nothing here; the SDK ends a local recording.
     */
    public boolean stopLocalRecord() { return true; }

    /** Stops playing and lets go of the handler and the surfaces; the player is not used again. */
    public void release() {
        playing = false;
        handler = null;
        holder = null;
        texture = null;
    }

    private boolean ok(int what) {
        playing = true;
        if (handler != null) handler.obtainMessage(what).sendToTarget();
        return true;
    }

    private boolean fail(int what, int code, String description) {
        playing = false;
        if (handler != null) handler.obtainMessage(what, new ErrorInfo(code, description)).sendToTarget();
        return false;
    }
}
