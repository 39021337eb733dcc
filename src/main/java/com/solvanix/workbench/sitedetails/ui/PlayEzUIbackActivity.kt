/*
 * Plays back recorded video from a camera in a TextureView, for a time range typed into two text
 * fields; the camera is identified by the device serial and camera number passed in the intent.
 * onCreate caches the status and texture views, creates the player, wires up the buttons and seek
 * bar, and registers itself as surface listener, though those callbacks do nothing. The start
 * button parses both fields into mStartTime and mStopTime, attaches playBackHandler and the
 * texture's surface, then starts playback. The player reports results through playBackHandler,
 * which updates the status overlay. Stop and onDestroy end playback and local recording, and
 * onDestroy also releases the player and drops pending messages.
 */
package com.solvanix.workbench.sitedetails.ui

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.TextureView
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.databinding.ActivityEzuiPlaybackBinding
import com.solvanix.workbench.sitedetails.utils.RemoteListUtil
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.bean.EZDeviceRecordFile

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PlayEzUIbackActivity : BaseActivity<ActivityEzuiPlaybackBinding>(), TextureView.SurfaceTextureListener {
    /**
     * Empty when the extra is missing; read lazily, first in initEZPlayer, and also passed as the
     * verify code.
     */
    private val mDeviceSerial: String by lazy {
        intent.getStringExtra("deviceSerial") ?: ""
    }
    /**
     * Falls back to -1 when the intent has no camera number.
     */
    private val mCameraNo: Int by lazy {
        intent.getIntExtra("cameraNo", -1)

    }
    private var mPlaybackPlayer: EZPlayer? = null
    private var mDeviceRecordInfo: EZDeviceRecordFile? = null
    /**
     * Both stay null until startRecordOriginVideo parses the text fields, and they keep their
     * previous values when a parse fails.
     */
    private var mStartTime: Calendar? = null
    private var mStopTime: Calendar? = null
    private var mlyStatus: LinearLayout? = null
    private var mheadProgressBar: ProgressBar? = null
    private var mtvStatus: TextView? = null
    private var mTextureView: TextureView? = null


    /**
     * Created during activity construction on the main thread, so the no-argument Handler uses the
     * main looper and handleMessage may update views directly.
     */
    private val playBackHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                // 回放加载成功
                205 -> showStatus(
                        isShow = false,
                        isShowProgress = false,
                        isShowText = true
                )
                // 回放失败
                206 -> {
                    // On this message the player puts an ErrorInfo in msg.obj, and its description
                    // becomes the status text; both outcomes hide the overlay and spinner but keep
                    // the text visible.
                    val mErrorInfo = msg.obj as ErrorInfo
                    showStatus(
                            isShow = false,
                            isShowProgress = false,
                            isShowText = true,
                            text = mErrorInfo.description!!
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * onCreate calls this while the player is still null, so the else branch creates it; the first
     * branch only stops recording and playback on an existing player.
     */
    private fun initEZPlayer() {
        if (mPlaybackPlayer != null) {
            mPlaybackPlayer!!.stopLocalRecord()
            mPlaybackPlayer!!.stopPlayback()
        } else {
            mPlaybackPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceSerial, mCameraNo)
            mPlaybackPlayer!!.setPlayVerifyCode(mDeviceSerial)
        }
        // The seek bar uses a 0..1000 scale, and the stop-tracking listener ignores a release at
        // 1000.
        requireViewBinding().progressSeekbar.max = 1000
        requireViewBinding().beginTimeTv.text = "00:00:00"
    }

    private fun initEvent() {
        requireViewBinding().btnStart.onClick {
            startPlayback()
            // The logged offset uses the times that startPlayback has just parsed.
            LogUtil.logE("--------------"+TimeUtils.getOffectMinutes(mStopTime,mStartTime) + "------")
        }
        requireViewBinding().btnStop.onClick { stopRemoteListPlayer() }
        requireViewBinding().tvAll.onClick {

        }

        requireViewBinding().progressSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // On release, endTimeTv shows the length of the range: the minute offset times 60
            // gives seconds for convToUIDuration, e.g. 240 minutes becomes 14400. The seek
            // position itself does not move playback here.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress == 1000) {
                    return
                }
                LogUtil.logE("$mStopTime-------------${mStartTime}")
                val offectMinutes = TimeUtils.getOffectMinutes(mStopTime, mStartTime)
                requireViewBinding().endTimeTv.let {
                    it.text = RemoteListUtil.convToUIDuration(offectMinutes*60)
                }
                requireViewBinding().beginTimeTv.let {
                    LogUtil.logE("--------------"+offectMinutes + "------"+TimeUtils.getDatelongMills("HH:mm:ss",it.text.toString()) +"--------------"+offectMinutes*60*1000L)
                }
            }
        })
    }

    private fun seekInit(isPlaying: Boolean, isOnStopTrack: Boolean) {
        if (isOnStopTrack) {
            // The bar is reset to 0 only when isOnStopTrack is true.
            requireViewBinding().progressSeekbar.progress = 0
        }
    }

    /**
     * Each flag sets its view to VISIBLE or GONE on its own, and text defaults to empty, which
     * clears the status text; the views must already be cached by onCreate.
     */
    private fun showStatus(
            isShow: Boolean,
            isShowProgress: Boolean = true,
            isShowText: Boolean = true,
            text: String? = ""
    ) {
        mlyStatus!!.visibility = if (isShow) View.VISIBLE else View.GONE
        mheadProgressBar!!.visibility = if (isShowProgress) View.VISIBLE else View.GONE
        mtvStatus!!.visibility = if (isShowText) View.VISIBLE else View.GONE
        mtvStatus!!.text = text
    }

    /**
     * 开始回放
     */
    private fun startPlayback() {
        // The times must be parsed before startPlayback reads them. If parsing fails, the older
        // values are used instead, or null on the first attempt.
        startRecordOriginVideo()
        // The handler is attached before starting so that result messages reach playBackHandler.
        mPlaybackPlayer!!.setHandler(playBackHandler)
        // surfaceTexture is null until the TextureView is laid out and its texture becomes
        // available.
        mPlaybackPlayer!!.setSurfaceEx(mTextureView!!.surfaceTexture)
        mPlaybackPlayer!!.startPlayback(mStartTime, mStopTime)
    }

    private fun startRecordOriginVideo() {
        // Both fields must match year-month-day hour:minute:second. If only the stop field fails
        // to parse, mStartTime is updated but mStopTime keeps its old value.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            mStartTime = Calendar.getInstance().apply {
                time = sdf.parse(requireViewBinding().etRecordFileStartTime.text.toString())!!
            }
            mStopTime = Calendar.getInstance().apply {
                time = sdf.parse(requireViewBinding().etRecordFileStopTime.text.toString())!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when there is no player. Exceptions from the SDK calls are caught and printed,
     * so onDestroy can still go on to release the player.
     */
    private fun stopRemoteListPlayer() {
        try {
            if (mPlaybackPlayer != null) {
                mPlaybackPlayer!!.stopPlayback()
                mPlaybackPlayer!!.stopLocalRecord()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The views are cached before initEZPlayer and initEvent, because showStatus and startPlayback
     * dereference them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDeviceRecordInfo = EZDeviceRecordFile()
        mheadProgressBar = requireViewBinding().headProgressBar
        mtvStatus = requireViewBinding().tvStatus
        mTextureView = requireViewBinding().remotePlaybackWndSv
        mlyStatus = requireViewBinding().lyStatus
        initEZPlayer()
        initEvent()
        mTextureView!!.surfaceTextureListener = this
    }

    override fun onDestroy() {
        stopRemoteListPlayer()
        mPlaybackPlayer?.release()
        // Nulling the field after release makes any later stopRemoteListPlayer call skip the
        // player.
        mPlaybackPlayer = null
        // Clearing queued messages keeps handleMessage from touching views after the activity is
        // destroyed.
        playBackHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {}
    /**
     * Returning false tells the TextureView not to release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

}
