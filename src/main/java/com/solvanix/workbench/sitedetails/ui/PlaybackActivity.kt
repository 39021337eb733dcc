/*
 * Plays recorded video in the EZUIPlayer view from the layout, using an ezopen URL built from the
 * intent's device serial and camera number with fixed begin and end values. onCreate sets a custom
 * loading view, a 16:9 ratio, this activity as callback, and the URL. The player then calls back
 * into this activity: onPrepared calls j() on the player, and failures are logged. onDestroy calls
 * k() and releases the object held in b.
 */
package com.solvanix.workbench.sitedetails.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.ezvizuikit.open.EZUIPlayer
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.utils.LogUtil
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityPlaybackBinding

import f0.b_2

import java.util.Calendar

class PlaybackActivity : BaseActivity<ActivityPlaybackBinding>(), EZUIPlayer.EZUIPlayerCallBack {
    /**
     * Empty when the extra is missing, and inserted as-is into the URL path.
     */
    private val mDeviceSerial: String by lazy {
        intent.getStringExtra("deviceSerial") ?: ""
    }
    private val mCameraNo: Int by lazy {
        intent.getIntExtra("cameraNo", -1)
    }
    private var mEZUIPlayer: EZUIPlayer? = null

    override fun onPrepared() {
        // Runs after setUrl has been given and the player reports it is prepared; the !! depends
        // on onCreate having set mEZUIPlayer.
        mEZUIPlayer!!.j()
    }

    override fun onPlaySuccess() {
    }

    override fun onPlayTime(calendar: Calendar?) {
    }

    override fun onPlayFinish() {
    }

    /**
     * 播放失败回调
     *
     * @param error
     */
    override fun onPlayFail(error: b_2?) {
        // The UE104 comparison is case-sensitive, while the UE108 comparison ignores case.
        if (error?.errorString == "UE104") {
        } else if (error?.errorString.equals("UE108", true)) {
        }
        LogUtil.logE(error!!.errorString)

    }

    override fun onVideoSizeChange(width: Int, height: Int) {

    }

    /**
     * Builds a black container that fills the player, with the progress item layout centred inside
     * it; a view is always returned even though the type is nullable.
     */
    private fun initProgressBar(): View? {
        val rl = RelativeLayout(this)
        rl.setBackgroundColor(Color.parseColor("#000000"))
        rl.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val progressBarLp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Inflated with no parent, so progressBarLp with its CENTER_IN_PARENT rule sets the size
        // and position when it is added.
        val viewProgressbarBg = LayoutInflater.from(this).inflate(R.layout.item_dialog_progress, null)
        val tvTitle = viewProgressbarBg.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = "画面加载中..."
        tvTitle.setTextColor(resources.getColor(R.color.color_white))
        progressBarLp.addRule(RelativeLayout.CENTER_IN_PARENT)
        rl.addView(viewProgressbarBg, progressBarLp)
        return rl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEZUIPlayer = requireViewBinding().playerUi
        mEZUIPlayer!!.setLoadingView(initProgressBar()) //改变loading
        mEZUIPlayer!!.setRatio(16f / 9f) //设置播放窗口的宽高比
        mEZUIPlayer!!.setCallBack(this@PlaybackActivity)
        // The path is serial/cameraNo.local.rec, with begin and end query values in yyyyMMddHHmmss
        // form; the range is fixed and not taken from the intent.
        mEZUIPlayer!!.setUrl("ezopen://open.ys7.com/$mDeviceSerial/$mCameraNo.local.rec?begin=20210420080000&end=20210420120000") //地址
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止播放并释放播放器
        mEZUIPlayer?.let {
            it.k()
            // b is set to null after release, so the release runs at most once per player.
            it.b?.let { ezuiKit ->
                ezuiKit.release()
                it.b = null
            }
        }
    }


}
