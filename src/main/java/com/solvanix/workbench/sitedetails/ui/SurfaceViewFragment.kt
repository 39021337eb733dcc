/*
 * Shows one water station's details next to a live camera preview, with a fullscreen mode and
 * buttons that steer the camera. Station and video data arrive from the view model as LiveData.
 * The first video entry's URL is posted to mHandler, which starts an EZPlayer on the SurfaceView's
 * holder, and the player reports success or failure back through the same handler. SurfaceHolder
 * callbacks keep the player bound to the current surface. onStop stops playback and sets isStop,
 * and onResume reloads the data and restarts play if isStop is set and the video section was not
 * reported empty. isAll tracks fullscreen mode, which locks the activity's ViewPager2 and ends
 * through the return title or any key event passed to onFragmentKeyDown.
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
import com.tordatia.baselibrary.utils.MqttUtils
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
 * Registers itself as the listener for net status, key events, network changes, surface lifecycle
 * and site-detail results, so each of those callbacks below runs on this instance.
 */
class SurfaceViewFragment : BaseViewModelFragment<FragmentSiteDetailsBinding, SiteDetailsModel>(), BaseViewModel.NetStatusResult, FragmentKeyDown, NetworkListener, SurfaceHolder.Callback, SiteDetailsModel.CallSiteDetailsResult {

    private var waterStationId: String = ""
    /**
     * Holds the video_url of the first video entry; the same string is the device id passed to the
     * direction start and stop calls.
     */
    private var videId: String = ""

    private var tab: LinearLayout? = null

    private var requestNumber: Int = 0

    /**
     * Set only by onSiteDetailsResult for state 2; while true, onResume does not try to restart
     * playback.
     */
    private var isEmpty = false

    /**
     * The host activity's ViewPager2; swiping is turned off while fullscreen so horizontal
     * gestures stay on the video.
     */
    private var pager: ViewPager2? = null
    /**
     * 预览View
     */
    private var mRealPlaySv: SurfaceView? = null
    /**
     * 预览Surface
     */
    private var mRealPlaySh: SurfaceHolder? = null

    /**
     * Container whose layout params setSurfaceSize rewrites to switch between the 200dp strip and
     * full screen.
     */
    private var mRelativeLyaout: RelativeLayout? = null
    /**
     * 萤石设备信息
     */
    private var mEZDeviceInfo: EZDeviceInfo? = null
    /**
     * 萤石摄像头信息
     */
    private var mCameraInfo: EZCameraInfo? = null

    /**
     * 播放库对象，主要进行视频播放控制
     */
    private var mEZPlayer: EZPlayer? = null
    /**
     * 上次云台操作方向
     */
    var direction = 0
    /**
     * These status views are assigned in initVideoData, and showStatus dereferences them with !!,
     * so showStatus must not run before the first video data has arrived.
     */
    private var mlyStatus: LinearLayout? = null

    private var mheadProgressBar: ProgressBar? = null
    private var mtvStatus:TextView? = null
    private var mVideoData: MutableList<OnVideoDataBean>? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * player callbacks given this handler are handled on that thread and may touch views.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 播放成功
                102 ->{
                    requestNumber=0
                    showStatus(false)
                    // The fullscreen button stays hidden if the user is already in fullscreen when
                    // playback succeeds.
                    if(isAll){
                        requireViewBinding().lyVideo.tvAll.visibility = View.GONE
                    }else{
                        requireViewBinding().lyVideo.tvAll.visibility = View.VISIBLE
                    }
                }
                // 播放失败
                103 -> {
                    val errorInfo = msg.obj as ErrorInfo
                    var myTips = ""
                    val errorcode = errorInfo.errorCode
                    // Clearing the tag makes the next video-data emission post a new start, even
                    // if the URL is unchanged.
                    mRealPlaySv!!.tag = ""
                    if (null != mEZDeviceInfo) {
                        // Builds the tip from the device status fetched in startPlay together with
                        // the player's error code.
                        myTips = requireViewModel().getEZDeviceErrorContent(mEZDeviceInfo!!.status, errorcode)
                    }else{
                        myTips = "设备网络不稳定，请检查网络"
                    }
                    requireViewBinding().lyVideo.tvAll.visibility=View.GONE
                    // Overlay visible, spinner hidden, tip text shown.
                    showStatus(true, false, true, myTips)
                }
                // 停止播放
                2000 -> stopRealPlay()
                // 开始播放
                3000 -> {
                    // obj carries the video_url string that initVideoData puts into the message.
                    startPlay(msg.obj.toString())
                }
                // 重新播放
                1000 -> {
                    rstartPlay()
                }
                else -> {}
            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The nullable result's toString turns a missing argument into the text "null" instead of
        // throwing.
        waterStationId = requireArguments().getString("waterStationId").toString()
        // Both views come from the host activity's layout, so the fragment must be attached when
        // this runs.
        tab = activity!!.findViewById(R.id.ly_tab)
        pager = activity!!.findViewById(R.id.pager)
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        requireViewModel().waterStationBean.observerNotNull{
            initData(it)
        }
        // A pull re-requests station and video data, ends the refresh indicator at once without
        // waiting for the replies, and restarts the current player.
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            requireViewModel().stationView(waterStationId,this@SurfaceViewFragment,false,this@SurfaceViewFragment)
            requireViewModel().getVideo(waterStationId,this@SurfaceViewFragment,false)
            finishRefresh(requireViewBinding().smartrefreshList)
            rstartPlay()
        }
        requireViewModel().watermapData.observerNotNull{
            mVideoData=it
            initVideoData()
        }
        isEmpty=false
        // Paired with the unregister call in onDestroy.
        NetworkUtil.registerNetworkListener(this)
        //视频播放控制
        initEvent()
    }

    override fun onNetResult(netError: Boolean) {

    }
    private var isAll = false
    private fun initEvent(){
        requireViewBinding().lyVideo.tvAll.onClick {
            setSurfaceSize(true,requireViewBinding().lyVideo.tvAll,requireViewBinding().lyVideo.lyBtn,requireViewBinding().lyVideo.tvReturnTitle)
            isAll= true
            pager!!.isUserInputEnabled=false
        }

        requireViewBinding().lyVideo.tvReturnTitle.onClick {
            setSurfaceSize(false,requireViewBinding().lyVideo.tvAll,requireViewBinding().lyVideo.lyBtn,requireViewBinding().lyVideo.tvReturnTitle)
            isAll= false
            pager!!.isUserInputEnabled=true
        }
        // Direction codes passed on: up 0, down 1, left 2, right 3.
        requireViewBinding().lyVideo.ivUp.onClick {
            startVieo(0,videId)
        }
        requireViewBinding().lyVideo.ivLeft.onClick {
            startVieo(2,videId)
        }
        requireViewBinding().lyVideo.ivRight.onClick {
            startVieo(3,videId)
        }
        requireViewBinding().lyVideo.ivDown.onClick {
            startVieo(1,videId)
        }
    }
    /**
     * Does nothing until startPlay has created a player.
     */
    private fun rstartPlay() {
        mEZPlayer?.startRealPlay()
    }
    /**
     * Example: fullscreen with metrics of 1080 by 2340 has height greater than width, so lp
     * becomes 2340 wide and 1080 high. The larger side always becomes the width, whichever
     * orientation the metrics show at that moment.
     */
    private fun setSurfaceSize(isFull:Boolean,tvAll:TextView,lyBtn:LinearLayout,tvReturnTitle:TextView) {
        val lp = mRelativeLyaout!!.layoutParams
        if(isFull){
            requireViewBinding().smartrefreshList.setEnableRefresh(false)
            //直接横屏铺满屏幕
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            tab!!.visibility = View.GONE
            requireViewBinding().lyContent.lyWaterContent.visibility = View.GONE
            tvAll.visibility = View.GONE
            lyBtn.visibility = View.VISIBLE
            tvReturnTitle.visibility = View.VISIBLE
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            val displayHeight = dm.heightPixels
            val displayWidth = dm.widthPixels
            if (displayHeight > displayWidth) {
                lp.width = displayHeight
                lp.height =displayWidth
            } else {
                lp.width = displayWidth
                lp.height = displayHeight
            }
        }else{
            requireViewBinding().smartrefreshList.setEnableRefresh(true)
            //恢复之前的模式 竖屏
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            tab!!.visibility = View.VISIBLE
            tvAll.visibility = View.VISIBLE
            requireViewBinding().lyContent.lyWaterContent.visibility = View.VISIBLE
            lyBtn.visibility = View.GONE
            tvReturnTitle.visibility = View.GONE
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            lp.width = dm.widthPixels
            // Leaving fullscreen restores the full width and a fixed height of 200dp converted to
            // pixels.
            lp.height = ScreenUtil.dip2px(getActivity(),200f)
        }
        mRelativeLyaout!!.setLayoutParams(lp)
    }
    /**
     * The defaults show spinner and text together; passing isShow false hides the whole overlay
     * whatever the other flags are.
     */
    private fun showStatus(isShow:Boolean,isProgress:Boolean = true,isText:Boolean = true,ststusTxt:String="") {
        mlyStatus!!.visibility=if(isShow) View.VISIBLE else View.GONE
        mheadProgressBar!!.visibility=if(isProgress) View.VISIBLE else View.GONE
        mtvStatus!!.visibility=if(isText) View.VISIBLE else View.GONE
        mtvStatus!!.text = ststusTxt
    }
    /**
     * 开始播放
     */
    private fun startPlay(msg: String) {
        try {
           // Device info is fetched on a worker thread while the player below is created and
           // started without waiting, so mEZDeviceInfo can still be null when a failure message
           // arrives; the handler then shows the generic network tip.
           runWorkThread {
               try {
                   mEZDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(msg)
                   if (mEZDeviceInfo?.status == 1) {
                       // Only the first camera of the device is configured.
                       mCameraInfo= mEZDeviceInfo!!.cameraInfoList[0]
                       mCameraInfo!!.videoLevel = 2
                       EZOpenSDK.getInstance().setVideoLevel(msg, 1, 2)
                   }
               } catch (e: Exception) {
               }
            }
        } catch (e: Exception) {
        }

        showStatus(true, true, true, "画面加载中...")
        // A player is created only when none exists, so a later call reuses the existing player
        // and its original URL.
        if (mEZPlayer == null) {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(msg, 1)
        }
        // createPlayer can yield null, in which case the status overlay stays on the loading text.
        if (mEZPlayer == null) return
        // The handler and surface are attached before startRealPlay so the player's result
        // messages and frames have a target.
        mEZPlayer!!.setHandler(mHandler)
        mEZPlayer!!.setSurfaceHold(mRealPlaySh)
        mEZPlayer!!.startRealPlay()
    }

    /**
     * Each press first stops the previous direction, and only if that reply's code is "200" does
     * it start the new one. The start's reply immediately sends a stop, so each press makes a
     * short move. Example: direction 0, press left: stop(0), then start(2), direction becomes 2,
     * then stop(2) on the start reply.
     */
    private fun startVieo(status: Int, videId: String) {
        showProgress()
        requireViewModel().stop(
            UserDefault.instance.accessToken,
            videId,
            direction,
            object : SiteDetailsModel.CallResult {
                override fun onResult(result: YsBean<String>) {
                    if(result.code == "200"){
                        requireViewModel().start(
                            UserDefault.instance.accessToken,
                            videId,
                            status,
                            object : SiteDetailsModel.CallResult {
                                override fun onResult(result: YsBean<String>) {
                                    requireViewModel().stop(UserDefault.instance.accessToken, videId, direction)
                                }
                            })
                        // Updated as soon as the start is requested, before its reply, so the
                        // inner stop sends the new direction.
                        direction = status
                    }
                }
            })
    }
    /**
     * Playback stops but the player is kept for rstartPlay.
     */
    private fun stopRealPlay() {
        if (mEZPlayer != null) {
            mEZPlayer!!.stopRealPlay()
        }
    }

    /**
     * Lets callers post the stop, restart or start messages that mHandler handles.
     */
    fun getMHandler(): Handler {
        return mHandler
    }

    /**
     * Fills the station content views. Intro, principal and phone are written only when non-empty,
     * so otherwise the layout's existing text stays.
     */
    fun initData(mWaterStationBean: WaterStationBean){
        requireViewBinding().lyContent.tvAddress.text= mWaterStationBean!!.record.station_site

        val ceill = mWaterStationBean!!.record.process_size

        requireViewBinding().lyContent.tvCnnl.text = "${mWaterStationBean!!.record.process_size}m³/d"

        requireViewBinding().lyContent.tvJstime.text= mWaterStationBean!!.record.start_time
        requireViewBinding().lyContent.tvMj.text = "${mWaterStationBean!!.record.station_area}m²"
        // Comma-separated village names are shown joined with the Chinese enumeration comma.
        requireViewBinding().lyContent.tvCm.text=mWaterStationBean!!.record.service_village.replace(",", "、")
        requireViewBinding().lyContent.tvHs.text = "${mWaterStationBean!!.record.service_households}户"
        requireViewBinding().lyContent.tvSy.text = "${mWaterStationBean!!.record.service_people}人"
        requireViewBinding().lyContent.tvCsbz.text= mWaterStationBean!!.record.water_standard
        requireViewBinding().lyContent.tvClgy.text = mWaterStationBean!!.record.dictionary_details_name
        if(mWaterStationBean!!.record.station_intro.isNotEmpty()){
            requireViewBinding().lyContent.tvWaterStation.text=mWaterStationBean!!.record.station_intro
        }
        if(mWaterStationBean!!.record.principal_user.isNotEmpty()){
            requireViewBinding().lyContent.tvName.text = mWaterStationBean!!.record.principal_user
        }
        if(mWaterStationBean!!.record.user_tel.isNotEmpty()){
            requireViewBinding().lyContent.tvPhone.text = mWaterStationBean!!.record.user_tel
        }
    }

    /**
     * Uses only the first entry, so the list must hold at least one item. It also binds the status
     * views and adds this fragment as a surface callback on each emission.
     */
    fun initVideoData(){
        val watermapBean = mVideoData!![0]
        videId = watermapBean.video_url
        mRealPlaySv = requireViewBinding().lyVideo.playerUi
        mRealPlaySh = mRealPlaySv!!.holder
        mlyStatus=requireViewBinding().lyVideo.lyStatus
        mheadProgressBar=requireViewBinding().lyVideo.headProgressBar
        mtvStatus=requireViewBinding().lyVideo.tvStatus
        mRelativeLyaout = requireViewBinding().lyVideo.rlAll
        mRealPlaySh!!.addCallback(this)

        // Example: on the first emission the tag is null, so start is posted. A repeat emission of
        // the same URL, such as after onResume's getVideo, is skipped. After a failure has cleared
        // the tag, the next emission starts again.
        if (watermapBean.video_url != mRealPlaySv!!.tag) {
            requestNumber=0
            requireViewBinding().lyVideo.tvReturnTitle.text = watermapBean.video_name
            val message = mHandler.obtainMessage()
            message.what = 3000
            message.obj = watermapBean.video_url
            mHandler.sendMessage(message)
            mRealPlaySv!!.tag = watermapBean.video_url
        }
    }

    override fun onResume() {
        super.onResume()
        MqttUtils.instacne.closeTask()
        // Station and video data are re-requested on every resume, which re-emits the LiveData
        // observed in onLazyLoad.
        requireViewModel().stationView(waterStationId,this,false,this)
        requireViewModel().getVideo(waterStationId,this,false)
        // Restart only after an onStop, and not when the video section was reported empty.
        if (isStop&&!isEmpty) {
            showStatus(true, true, true, "画面加载中...")
            rstartPlay()
            isStop = false
        }
    }
    /**
     * Any type other than NONE triggers autoRefresh, which runs the refresh listener set in
     * onLazyLoad.
     */
    override fun onChange(type: NetworkType) {
        if(type.name!="NONE"){
            requireViewBinding().smartrefreshList.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtil.unRegisterNetworkListener(this)
        // Releasing and nulling the player means any later startPlay would create a new one.
        mEZPlayer?.release()
        mEZPlayer = null
    }

    /**
     * Consumes the key only in fullscreen, where it leaves fullscreen like the return title;
     * otherwise false leaves the key to default handling.
     */
    override fun onFragmentKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(isAll){
            setSurfaceSize(false,requireViewBinding().lyVideo.tvAll,requireViewBinding().lyVideo.lyBtn,requireViewBinding().lyVideo.tvReturnTitle)
            isAll= false
            pager!!.isUserInputEnabled=true
            return true
        }
        return false
    }
    private var isStop: Boolean = false
    override fun onStop() {
        super.onStop()
        // Marks the stop so onResume knows playback was interrupted.
        isStop = true
        stopRealPlay()
    }
    /**
     * The surface is recreated when the view becomes visible again, so the live player is rebound
     * to the new holder and the holder is kept for startPlay.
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
     * Detaches the player so it does not draw to a destroyed surface.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer!!.setSurfaceHold(null)
        }
        mRealPlaySh = null
    }

    /**
     * State 2 governs the video section and state 3 the station content. tvEmpty is shown only on
     * a state 3 failure and hidden on any success.
     */
    override fun onSiteDetailsResult(state: Int, isFailure: Boolean) {
        if (isFailure) {
            if (state == 2) {
                isEmpty = true
                requireViewBinding().lyVideo.rlVideo.visibility=View.GONE
                requireViewBinding().lyContent.lyFa.visibility=View.GONE
            }
            if (state == 3) {
                requireViewBinding().lyContent.lyWaterContent.visibility=View.GONE
                requireViewBinding().tvEmpty.visibility =View.VISIBLE
            }
        } else {
            if (state == 2) {
                isEmpty = false
                requireViewBinding().lyVideo.rlVideo.visibility=View.VISIBLE
            }
            if (state == 3) {
                requireViewBinding().lyContent.lyWaterContent.visibility=View.VISIBLE
            }
            requireViewBinding().tvEmpty.visibility =View.GONE

        }
    }
    /**
     * The station id travels in the arguments Bundle, so it is still there when onLazyLoad reads
     * it after the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(mwaterStationId: String): SurfaceViewFragment {
            val fragment = SurfaceViewFragment()
            val args = Bundle()
            args.putString("waterStationId", mwaterStationId)
            fragment.arguments = args
            return fragment
        }
    }
}
