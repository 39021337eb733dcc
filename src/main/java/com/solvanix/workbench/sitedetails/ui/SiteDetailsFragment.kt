/*
 * Shows one water station's details and its live camera stream, with pan/tilt buttons and a
 * full-screen mode. onLazyLoad observes the view model: the station record goes to initData, which
 * fills the text views, and the video list goes to initVideoData, which posts message 3000 to
 * mHandler, which then calls startPlay. The player sends its own messages back to the same
 * handler, so mHandler is the one place where playback state changes. Lifecycle callbacks keep the
 * player in step with the screen: onStop stops it, onResume reloads data and restarts it, and
 * onDestroy releases it. isAll records full-screen state and is shared by the click handlers, the
 * back-key handler and message 102.
 */
package com.solvanix.workbench.sitedetails.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.http.YsBean
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.runWorkThread
import com.tordatia.baselibrary.utils.NetworkListener
import com.tordatia.baselibrary.utils.NetworkType
import com.tordatia.baselibrary.utils.NetworkUtil
import com.tordatia.baselibrary.utils.ScreenUtil
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentSiteDetailsBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.solvanix.workbench.sitedetails.entity.OnVideoDataBean
import com.solvanix.workbench.sitedetails.entity.WaterStationBean
import com.solvanix.workbench.sitedetails.utils.FragmentKeyDown
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.bean.EZCameraInfo
import com.videogo.openapi.bean.EZDeviceInfo

/**
 * 站点详细
 */
class SiteDetailsFragment :
    BaseViewModelFragment<FragmentSiteDetailsBinding, SiteDetailsModel>(),
    FragmentKeyDown, BaseViewModel.NetStatusResult, NetworkListener, SurfaceHolder.Callback,
    SiteDetailsModel.CallSiteDetailsResult {
    // Read from the arguments and the hosting activity, so the system can re-create the fragment.
    private val waterStationId by lazy { requireArguments().getString("waterStationId").toString() }
    /**
     * These views belong to the hosting activity, not this fragment's layout; the first access
     * needs the fragment to be attached. Full screen hides the tab bar and locks pager swiping.
     */
    private val tab: LinearLayout by lazy { activity!!.findViewById(R.id.ly_tab) }
    private val pager: ViewPager2 by lazy { activity!!.findViewById(R.id.pager) }
    private var mCameraInfo: EZCameraInfo? = null
    private var mRealPlaySv: SurfaceView? = null
    private var mRealPlaySh: SurfaceHolder? = null
    private var mEZPlayer: EZPlayer? = null
    private var mEZDeviceInfo: EZDeviceInfo? = null
    /**
     * Stays 0 until the first 102 message for a stream is handled; initVideoData resets it to 0
     * when the stream URL changes.
     */
    private var requestNumber = 0
    /**
     * Set by onStop and cleared by onResume once playback has been restarted.
     */
    private var isStop = false
    private var mVideoData: List<OnVideoDataBean>? = null
    /**
     * Holds the first video entry's video_url; it is used as the device serial for setVideoLevel
     * and as the id in pan/tilt calls.
     */
    private var videId = ""
    /**
     * The last pan/tilt direction that was started; it is sent as the direction to stop before a
     * new one begins.
     */
    private var direction = 0
    private var mlyStatus: LinearLayout? = null
    private var mheadProgressBar: ProgressBar? = null
    private var mtvStatus: TextView? = null
    private var mRelativeLyaout: RelativeLayout? = null
    /**
     * True while the video fills the screen.
     */
    private var isAll = false
    /**
     * Set when the video section reports no data (type 2 success); it stops onResume from
     * restarting playback.
     */
    private var isEmpty = false

    /**
     * Fills the content section from the station record and appends units to the numbers, so a
     * process_size of 50 shows as "50m³/d".
     */
    fun initData(mWaterStationBean: WaterStationBean) {
        requireViewBinding().lyContent.tvAddress.text =
            mWaterStationBean.record.station_site
        mWaterStationBean.record.process_size
        requireViewBinding().lyContent.tvCnnl.text =
            StringBuilder()
                .append(mWaterStationBean.record.process_size)
                .append("m³/d")
                .toString()
        requireViewBinding().lyContent.tvJstime.text =
            mWaterStationBean.record.start_time
        requireViewBinding().lyContent.tvMj.text =
            StringBuilder()
                .append(mWaterStationBean.record.station_area)
                .append("m²")
                .run {
                    toString()
                }
        // Turns the comma-separated village list into one joined with "、", so "A,B" shows as
        // "A、B".
        requireViewBinding().lyContent.tvCm.text =
            mWaterStationBean.record.service_village.replace(
                ",",
                "、"
            )
        requireViewBinding().lyContent.tvHs.text =
            StringBuilder()
                .append(
                    mWaterStationBean.record.service_households
                )
                .append("户")
                .toString()
        requireViewBinding().lyContent.tvSy.text =
            StringBuilder()
                .append(
                    mWaterStationBean.record.service_people
                )
                .append("人")
                .toString()
        requireViewBinding().lyContent.tvCsbz.text =
            mWaterStationBean.record.water_standard
        requireViewBinding().lyContent.tvClgy.text =
            mWaterStationBean.record.dictionary_details_name
        // These three fields replace the layout's default text only when they are non-empty.
        if (mWaterStationBean.record.station_intro.isNotEmpty()) {
            requireViewBinding().lyContent.tvWaterStation.text =
                mWaterStationBean.record.station_intro

        }
        if (mWaterStationBean.record.principal_user.isNotEmpty()) {
            requireViewBinding().lyContent.tvName.text =
                mWaterStationBean.record.principal_user
        }
        if (mWaterStationBean.record.user_tel.isNotEmpty()) {
            requireViewBinding().lyContent.tvPhone.text =
                mWaterStationBean.record.user_tel
        }
    }

    /**
     * Only the first video entry is used, so the list must not be empty.
     */
    fun initVideoData() {
        val bean = mVideoData!![0]
        videId = bean.video_url
        mRealPlaySv = requireViewBinding().lyVideo.playerUi
        mRealPlaySh = mRealPlaySv!!.holder
        mlyStatus = requireViewBinding().lyVideo.lyStatus
        mheadProgressBar = requireViewBinding().lyVideo.headProgressBar
        mtvStatus = requireViewBinding().lyVideo.tvStatus
        mRelativeLyaout = requireViewBinding().lyVideo.rlAll
        mRealPlaySh!!.addCallback(this)
        // The surface view's tag holds the URL now playing. A refresh that delivers the same URL
        // does not restart the stream; message 103 clears the tag so the next delivery retries.
        if (bean.video_url != mRealPlaySv!!.tag) {
            requestNumber = 0
            requireViewBinding().lyVideo.tvReturnTitle.text = bean.video_name
            val message: Message = mHandler.obtainMessage()
            message.what = 3000
            message.obj = bean.video_url
            mHandler.sendMessage(message)
            mRealPlaySv!!.tag = bean.video_url
        }
    }

    /**
     * 开启视频
     */
    private fun startPlay(deviceSerial: String) {
        try {
            // The outer try only covers scheduling the block; a failed device lookup is caught
            // inside the worker block. Player creation below does not wait for this block, so
            // mCameraInfo may still be unset when playback starts.
            runWorkThread {
                try {
                    mEZDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial)
                    // The first camera is stored and its level set only when the device status is
                    // 1.
                    if (mEZDeviceInfo?.status == 1) {
                        mCameraInfo = mEZDeviceInfo!!.cameraInfoList[0]
                        mCameraInfo!!.videoLevel = 2
                        EZOpenSDK.getInstance().setVideoLevel(deviceSerial, 1, 2)
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        showStatus(true, true, true, "画面加载中...")
        // One player is created per fragment and reused until onDestroy; later calls reuse it even
        // if the serial differs.
        if (mEZPlayer == null) {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, 1)
        }
        if (mEZPlayer == null) {
            return
        }
        // From here on the player posts its events to mHandler, where 102 and 103 are handled.
        mEZPlayer!!.setHandler(mHandler)
        mEZPlayer!!.setSurfaceHold(mRealPlaySh)
        mEZPlayer!!.startRealPlay()
    }

    /**
     * 切换云台方向：先停止上一方向，再开始新方向
     */
    private fun startVieo(status: Int, videoId: String) {
        // A move needs two requests: the previous direction is stopped first, and StopCallback
        // starts the new one only if that stop succeeds.
        showProgress()
        requireViewModel().stop(
            UserDefault.getInstance().accessToken,
            videoId, direction, StopCallback(videoId, status)
        )
    }

    /**
     * If stop answers "200", the new direction is started and recorded. On any other code nothing
     * starts and direction keeps its old value.
     */
    private inner class StopCallback(private val videoId: String, private val status: Int) :
        SiteDetailsModel.CallResult {
        override fun onResult(result: YsBean<String>) {
            if (result.code == "200") {
                requireViewModel().start(
                    UserDefault.getInstance().accessToken,
                    videoId, status, StartCallback()
                )
                // Example: direction is 0 and Right is pressed, so stop(0) runs, then on "200"
                // start(3) runs and direction becomes 3.
                direction = status
            }
        }

        /**
         * Whatever the start result, this stops whichever direction is stored when the result
         * arrives. If that is after direction was updated, the camera moves one step and halts.
         */
        private inner class StartCallback : SiteDetailsModel.CallResult {
            override fun onResult(result: YsBean<String>) {
                requireViewModel().stop(
                    UserDefault.getInstance().accessToken,
                    videoId, direction
                )
            }
        }
    }

    /**
     * Handles both the fragment's own messages and the player's. 3000 carries the URL to play;
     * 2000 stops playback and 1000 restarts it.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                3000 -> startPlay(msg.obj.toString())

                2000 -> stopRealPlay()

                1000 -> rstartPlay()

                // On the first 102 for a stream the video level is set on a worker thread, then
                // the player is stopped and started again. requestNumber marks that this was done,
                // the loading overlay is hidden, and the full-screen button is shown only outside
                // full screen.
                102 -> {
                    if (requestNumber == 0) {
                        requestNumber = 1
                        runWorkThread {
                            EZOpenSDK.getInstance().setVideoLevel(videId, 1, 2)
                            mHandler.post {
                                stopRealPlay()
                                rstartPlay()
                            }
                        }
                    }
                    showStatus(false)
                    if (isAll) {
                        requireViewBinding().lyVideo.tvAll.visibility = View.GONE
                    } else {
                        requireViewBinding().lyVideo.tvAll.visibility = View.VISIBLE
                    }
                }
                103 -> {
                    val errorCode: Int = (msg.obj as ErrorInfo).errorCode
                    // Clearing the tag lets initVideoData post 3000 again for the same URL.
                    mRealPlaySv!!.tag = ""
                    // mEZDeviceInfo is still null if the background lookup failed or has not
                    // finished, so a generic network message is shown.
                    val errorContent = if (mEZDeviceInfo != null) {
                        requireViewModel().getEZDeviceErrorContent(mEZDeviceInfo!!.status, errorCode)
                    } else {
                        "设备网络不稳定，请检查网络"
                    }
                    requireViewBinding().lyVideo.tvAll.visibility = View.GONE
                    showStatus(true, false, true, errorContent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Does nothing while no player exists, for example on a refresh before the first stream.
     */
    private fun rstartPlay() {
        mEZPlayer?.startRealPlay()
    }

    /**
     * 停止播放
     */
    private fun stopRealPlay() {
        mEZPlayer?.stopRealPlay()
    }

    /**
     * isStop lets onResume know playback has to be restarted.
     */
    override fun onStop() {
        super.onStop()
        isStop = true
        stopRealPlay()
    }

    /**
     * Any network type other than NONE starts a refresh, which reloads the data and restarts
     * playback.
     */
    override fun onChange(type: NetworkType) {
        if (type.name != "NONE") {
            requireViewBinding().smartrefreshList.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending messages are removed before the release, so a queued 3000 or 102 cannot act on
        // the released player.
        mHandler.removeCallbacksAndMessages(null)
        mEZPlayer?.release()
        mEZPlayer = null
        NetworkUtil.unRegisterNetworkListener(this)
    }

    /**
     * In full screen, the back key returns to the normal layout and is consumed. Otherwise false
     * lets the host handle it.
     */
    override fun onFragmentKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isAll) {
            setSurfaceSize(
                false,
                requireViewBinding().lyVideo.tvAll,
                requireViewBinding().lyVideo.lyBtn,
                requireViewBinding().lyVideo.tvReturnTitle
            )
            isAll = false
            pager.isUserInputEnabled = true
            return true
        }
        return false
    }

    /**
     * Sets up the observers, the refresh listener, the network listener and the click handlers
     * when the page is first shown.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        observerNotNull(requireViewModel().waterStationBean, ::initData)
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            requireViewModel().stationView(waterStationId, this, false, this)
            requireViewModel().getVideo(waterStationId, this, false)
            // The refresh indicator is closed right away; it does not wait for the two requests to
            // finish.
            finishRefresh(requireViewBinding().smartrefreshList)
            rstartPlay()
        }
        observerNotNull(requireViewModel().watermapData) {
            mVideoData = it
            initVideoData()
        }
        isEmpty = false
        NetworkUtil.registerNetworkListener(this)
        initEvent()
    }

    /**
     * On a network error, video and content are hidden and the network-error view is shown.
     */
    override fun onNetResult(netError: Boolean) {
        if (netError) {
            requireViewBinding().lyVideo.rlVideo.visibility = View.GONE
            requireViewBinding().lyContent.lyWaterContent.visibility =
                View.GONE
            setShowEmpty(
                requireViewBinding().tvEmpty,
                "网路链接异常",
                R.mipmap.ic_net_errow
            )
        }
    }

    /**
     * Both requests run on every resume. Playback restarts only if onStop ran earlier and the
     * video section has data.
     */
    override fun onResume() {
        super.onResume()
        requireViewModel().stationView(waterStationId, this, false, this)
        requireViewModel().getVideo(waterStationId, this, false)
        if (isStop && !isEmpty) {
            showStatus(true, true, true, "画面加载中...")
            rstartPlay()
            isStop = false
        }
    }

    /**
     * Type 2 is the video section and type 3 the content section. success true means that section
     * has nothing to show, so it is hidden; false shows it again.
     */
    override fun onSiteDetailsResult(type: Int, success: Boolean) {
       if (success){
           if (type == 2){
               isEmpty = true
               requireViewBinding().lyVideo.rlVideo.visibility =
                   View.GONE
               requireViewBinding().lyContent.lyFa.visibility =
                   View.GONE
           }
           if (type == 3){
               requireViewBinding().lyContent.lyWaterContent.visibility = View.GONE
               setShowEmpty(requireViewBinding().tvEmpty,"暂无数据",R.mipmap.ic_empty)
           }
       }else{
           if (type == 2) {
               isEmpty = false
               requireViewBinding().lyVideo.rlVideo.visibility =
                   View.VISIBLE
           }
           if (type == 3) {
               requireViewBinding().lyContent.lyWaterContent.visibility =
                   View.VISIBLE
           }
           // The empty view is hidden on any false result, whatever the type.
           requireViewBinding().tvEmpty.visibility = View.GONE
       }
    }

    /**
     * When the surface is recreated, for example on return to the screen, an existing player is
     * bound to the new holder.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer!!.setSurfaceHold(holder)
        }
        mRealPlaySh = holder
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * The player is detached before the surface goes away, so it does not draw to a dead holder.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer!!.setSurfaceHold(null)
        }
        mRealPlaySh = null
    }

    /**
     * Switches the video container between full screen and the normal layout, and shows or hides
     * the surrounding controls to match.
     */
    private fun setSurfaceSize(
        isFullScreen: Boolean,
        tvAll: TextView,
        lyBtn: LinearLayout,
        tvReturnTitle: TextView
    ) {
        val mRelativeLyaout: RelativeLayout = mRelativeLyaout!!
        val params = mRelativeLyaout.layoutParams
        val dm = DisplayMetrics()
        activity!!.windowManager
            .defaultDisplay.getMetrics(dm)
        if (isFullScreen) {
            requireViewBinding().smartrefreshList.setEnableRefresh(false)
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val width = dm.widthPixels
            val height = dm.heightPixels
            // The landscape request may not be applied yet, so the larger dimension becomes the
            // width. Portrait metrics of 1080×2340 give 2340×1080.
            if (height > width) {
                params.width = height
                params.height = width
            } else {
                params.width = width
                params.height = height
            }
            tab.visibility = View.GONE
            requireViewBinding().lyContent.lyWaterContent.visibility =
                View.GONE
            tvAll.visibility = View.GONE
            lyBtn.visibility = View.VISIBLE
            tvReturnTitle.visibility = View.VISIBLE
        } else {
            requireViewBinding().smartrefreshList.setEnableRefresh(true)
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            params.width = dm.widthPixels
            // In normal mode the video spans the screen width and is 200dp tall.
            params.height = ScreenUtil.dip2px(activity, 200f)
            tab.visibility = View.VISIBLE
            tvAll.visibility = View.VISIBLE
            requireViewBinding().lyContent.lyWaterContent.visibility =
                View.VISIBLE
            lyBtn.visibility = View.GONE
            tvReturnTitle.visibility = View.GONE
        }
        mRelativeLyaout.layoutParams = params
    }

    /**
     * Needs initVideoData to have run first, since it sets these views. showStatus(true, false,
     * true, text) shows only a message, as message 103 does.
     */
    private fun showStatus(
        isShowStutaus: Boolean,
        isShowHeadProgressBar: Boolean = true,
        isShowText: Boolean = true,
        text: String = ""
    ) {
        mlyStatus!!.visibility = if (isShowStutaus) View.VISIBLE else View.GONE
        mheadProgressBar!!.visibility = if (isShowHeadProgressBar) View.VISIBLE else View.GONE
        mtvStatus!!.visibility = if (!isShowText) View.GONE else View.VISIBLE
        mtvStatus!!.text = text
    }

    private fun initEvent() {
        // Entering full screen also turns off pager swiping so horizontal gestures stay on the
        // video; tvReturnTitle undoes both.
        requireViewBinding().lyVideo.tvAll.onClick {
            setSurfaceSize(
                true,
                requireViewBinding().lyVideo.tvAll,
                requireViewBinding().lyVideo.lyBtn,
                requireViewBinding().lyVideo.tvReturnTitle
            )
            isAll = true
            pager.isUserInputEnabled = false
        }
        requireViewBinding().lyVideo.tvReturnTitle.onClick {
            setSurfaceSize(
                false,
                requireViewBinding().lyVideo.tvAll,
                requireViewBinding().lyVideo.lyBtn,
                requireViewBinding().lyVideo.tvReturnTitle
            )
            isAll = false
            pager.isUserInputEnabled = true
        }
        // 方向：0 上，1 下，2 左，3 右
        requireViewBinding().lyVideo.ivUp.onClick {
            startVieo(0, videId)
        }
        requireViewBinding().lyVideo.ivLeft.onClick {
            startVieo(2, videId)
        }
        requireViewBinding().lyVideo.ivRight.onClick {
            startVieo(3, videId)
        }
        requireViewBinding().lyVideo.ivDown.onClick {
            startVieo(1, videId)
        }
    }

    /**
     * newInstance stores the station id in the arguments, where the lazy waterStationId reads it.
     */
    companion object {
        @JvmStatic
        fun newInstance(mwaterStationId: String): SiteDetailsFragment {
            val fragment = SiteDetailsFragment()
            val args = Bundle()
            args.putString("waterStationId", mwaterStationId)
            fragment.arguments = args
            return fragment
        }
    }
}
