/*
 * Shows one water station's details and its live camera stream, with full-screen viewing and
 * camera panning. onLazyLoad wires up the refresh list, the player and the observers. onResume and
 * each refresh ask SiteDetailsModel for station details and the video list. The observers then
 * fill the text fields and point the player at the first video entry. The flags isStop,
 * isResumePlay and isEmpty link onStop to onResume, so playback is picked up again only when a
 * stop happened and the station has video. isAll carries full-screen state between the click
 * handlers and the back-key hook.
 */
package com.solvanix.workbench.sitedetails.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.ezvizuikit.open.EZUIPlayer
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.http.YsBean
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.utils.NetworkListener
import com.tordatia.baselibrary.utils.NetworkType
import com.tordatia.baselibrary.utils.NetworkUtil
import com.tordatia.baselibrary.utils.ScreenUtil
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentSitenewDetailsBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.solvanix.workbench.sitedetails.entity.OnVideoDataBean
import com.solvanix.workbench.sitedetails.entity.WaterStationBean
import com.solvanix.workbench.sitedetails.utils.FragmentKeyDown

import ezplayer.PlayError

import java.util.Calendar

/**
 * Describe:萤石云视频播放
 */
class EZUIPlayerFragment : BaseViewModelFragment<FragmentSitenewDetailsBinding, SiteDetailsModel>(),
    EZUIPlayer.EZUIPlayerCallBack, FragmentKeyDown, BaseViewModel.NetStatusResult, NetworkListener,
    SiteDetailsModel.CallSiteDetailsResult {
    // Read from the arguments and the hosting activity, so the system can re-create the fragment.
    private val waterStationId by lazy { requireArguments().getString("waterStationId").toString() }
    /**
     * Both are looked up lazily in the hosting activity, so they must be first read while the
     * fragment is attached; full screen hides the tab bar and blocks pager swipes.
     */
    private val tab: LinearLayout by lazy { activity!!.findViewById(R.id.ly_tab) }
    private val pager: ViewPager2 by lazy { activity!!.findViewById(R.id.pager) }
    /**
     * Assigned in onLazyLoad; later uses assert non-null, so player callbacks and button clicks
     * are expected only after onLazyLoad has run.
     */
    private var mEZUIPlayer: EZUIPlayer? = null
    private var tvTitle: TextView? = null
    /**
     * Assigned only in initVideoData; setSurfaceSize dereferences it, so full-screen toggling
     * needs the video list to have arrived.
     */
    private var mRelativeLyaout: RelativeLayout? = null
    private var mVideoData: List<OnVideoDataBean>? = null
    /**
     * Device id from the first video entry, used both for the stream URL and for the pan requests;
     * empty until initVideoData runs.
     */
    private var videId = ""
    private var isStop = false
    private var isEmpty = false
    /**
     * Set by stopRealPlay and cleared by rstartPlay, so j() is called on resume only after a stop
     * that asked for it.
     */
    private var isResumePlay = false
    /**
     * True while in full screen; read by onPlaySuccess and onFragmentKeyDown.
     */
    private var isAll = false
    override fun onNetResult(netError: Boolean) = Unit
    /**
     * Keeps the full-screen button hidden while already in full screen, so it only shows on the
     * portrait layout.
     */
    override fun onPlaySuccess() {
        if (isAll) {
            requireViewBinding().lyVideo.tvAll.visibility = View.GONE
        } else {
            requireViewBinding().lyVideo.tvAll.visibility = View.VISIBLE
        }
    }
    override fun onPlayFinish() = Unit
    override fun onVideoSizeChange(width: Int, height: Int) = Unit
    override fun onPlayTime(calendar: Calendar?) = Unit
    /**
     * Last direction sent to the model, starting at 0; each pan first stops this direction before
     * starting the new one.
     */
    var direction: Int = 0
    /**
     * The order matters: mEZUIPlayer is assigned before the watermapData observer is set up,
     * because initVideoData dereferences it.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        observerNotNull(requireViewModel().waterStationBean) {
            initData(it)
        }
        // finishRefresh is called right after the requests are issued, not when their results
        // arrive; results reach the screen through the observers.
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            requireViewBinding().lyVideo.tvAll.visibility = View.GONE
            requireViewModel().stationView(waterStationId, this@EZUIPlayerFragment,
                false, this@EZUIPlayerFragment)
            requireViewModel().getVideo(waterStationId, this@EZUIPlayerFragment, false)
            finishRefresh(requireViewBinding().smartrefreshList)
            rstartPlay()
        }
        mEZUIPlayer = requireViewBinding().lyVideo.playerUi
        requireViewBinding().lyVideo.playerUi.visibility = View.VISIBLE
        mEZUIPlayer!!.setLoadingView(initProgressBar())
        mEZUIPlayer!!.setRatio(16f / 9) //视频比例
        mEZUIPlayer!!.setCallBack(this@EZUIPlayerFragment)
        observerNotNull(requireViewModel().watermapData) {
            mVideoData = it
            initVideoData()
        }
        // Cleared on each lazy load; onSiteDetailsResult sets it again if the station reports no
        // video.
        isEmpty = false
        NetworkUtil.registerNetworkListener(this)
        initEvent()
        // 获取屏幕尺寸
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        mEZUIPlayer!!.f(dm.widthPixels,0)
    }

    /**
     * Both full-screen handlers update isAll and the pager lock together, matching what
     * onFragmentKeyDown does when it exits full screen.
     */
    private fun initEvent() {
        requireViewBinding().lyVideo.tvAll.onClick { view ->
            setSurfaceSize(true,
                requireViewBinding().lyVideo.tvAll,
                requireViewBinding().lyVideo.lyBtn,
                requireViewBinding().lyVideo.tvReturnTitle)
            isAll = true
            pager.setUserInputEnabled(false)
        }
        requireViewBinding().lyVideo.tvReturnTitle.onClick { view ->
            setSurfaceSize(false,
                requireViewBinding().lyVideo.tvAll,
                requireViewBinding().lyVideo.lyBtn,
                requireViewBinding().lyVideo.tvReturnTitle)
            isAll = false
            pager.setUserInputEnabled(true)
        }
        // Direction codes by button: up 0, down 1, left 2, right 3, each applied to the current
        // videId.
        requireViewBinding().lyVideo.ivUp.onClick { view ->
            startVieo(0, videId)
        }
        requireViewBinding().lyVideo.ivLeft.onClick { view ->
            startVieo(2, videId)
        }
        requireViewBinding().lyVideo.ivRight.onClick { view ->
            startVieo(3, videId)
        }
        requireViewBinding().lyVideo.ivDown.onClick { view ->
            startVieo(1, videId)
        }
    }

    /**
     * 视频加载视图
     */
    private fun initProgressBar(): View? {
        //加载框
        val mview: View
        // Builds a black, full-size container with the inflated progress item centred in it;
        // tvTitle keeps a reference to that item's title view.
        val relativeLayout = RelativeLayout(activity)
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"))
        relativeLayout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        val progressParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        mview =
            LayoutInflater.from(activity).inflate(R.layout.item_dialog_progress, null)
        tvTitle = mview.findViewById(R.id.tv_title)
        tvTitle!!.setText("画面加载中...")
        tvTitle!!.setTextColor(resources.getColor(R.color.color_white))
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        relativeLayout.addView(mview, progressParams)
        return relativeLayout
    }

    /**
     * Acts only when isResumePlay is set, and clears the flag first, so a second call does nothing
     * until stopRealPlay sets it again.
     */
    private fun rstartPlay() {
        if (mEZUIPlayer != null) {
            if (isResumePlay) {
                isResumePlay = false
                mEZUIPlayer!!.j()
            }
        }
    }

    /**
     *设置视频全屏
     *@param isFull 是否全屏
     */
    private fun setSurfaceSize(
        isFull: Boolean,
        mAll: TextView,
        mBtn: LinearLayout,
        tvReturn: TextView,
    ) {
        // Uses the real display size and puts the longer side in width for full screen, because
        // the orientation request may not have taken effect yet. For example, 1080×2340 gives
        // width 2340 and height 1080 in either orientation. Leaving full screen sets the width to
        // the current screen width and the height to 200dp.
        val rlParams = mRelativeLyaout!!.layoutParams
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getRealMetrics(dm)
        val mScreenWidth = dm.widthPixels
        val mScreenHeight = dm.heightPixels
        LogUtil.logE("${mScreenWidth}------${mScreenHeight}")
        if (isFull) {
            requireViewBinding().smartrefreshList.setEnableRefresh(false)
            activity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            tab.visibility = View.GONE
            requireViewBinding().lyContent.lyWaterContent.visibility = View.GONE
            mAll.visibility = View.GONE
            mBtn.visibility = View.VISIBLE
            tvReturn.visibility = View.VISIBLE
            if (mScreenHeight > mScreenWidth) {
                rlParams.width = mScreenHeight
                rlParams.height = mScreenWidth
                mEZUIPlayer!!.f(mScreenHeight,mScreenWidth)
            } else {
                rlParams.width = mScreenWidth
                rlParams.height = mScreenHeight
                mEZUIPlayer!!.f(mScreenWidth,mScreenHeight)
            }
        } else {
            requireViewBinding().smartrefreshList.setEnableRefresh(true)
            activity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            tab.visibility = View.VISIBLE
            mAll.visibility = View.VISIBLE
            requireViewBinding().lyContent.lyWaterContent.visibility = View.VISIBLE
            mBtn.visibility = View.GONE
            tvReturn.visibility = View.GONE
            rlParams.width = mScreenWidth
            rlParams.height = ScreenUtil.dip2px(activity, 200f)
            mEZUIPlayer!!.f(mScreenWidth,0)
        }
        mRelativeLyaout!!.layoutParams = rlParams
    }

    /**
     * 开启视频
     * @param status 方向
     */
    private fun startVieo(status: Int, videoId: String) {
        // Sends a stop for the previous direction. Only on code "200" does it send a start for the
        // new one, whose result in turn sends a stop reading the direction field at callback time.
        showProgress()
        requireViewModel().stop(UserDefault.instance.accessToken,
            videoId,
            direction,
            object : SiteDetailsModel.CallResult {
                override fun onResult(it: YsBean<String>) {
                    if (it.code == "200") {
                        requireViewModel().start(UserDefault.instance.accessToken,
                            videoId,
                            status,
                            object : SiteDetailsModel.CallResult {
                                override fun onResult(it: YsBean<String>) {
                                    requireViewModel().stop(UserDefault.instance.accessToken,
                                        videoId,
                                        direction)
                                }
                            })
                        // Updated only after a successful stop, so a failed stop leaves the
                        // previous direction recorded.
                        direction = status
                    }
                }
            })
    }

    /**
     * 停止实况
     */
    private fun stopRealPlay() {
        // Flags a resume unless the player's status equals 2, then calls k().
        if (mEZUIPlayer != null) {
            if (mEZUIPlayer!!.status != 2) {
                isResumePlay = true
            }
            mEZUIPlayer!!.k()
        }
    }

    /**
     * Requests fresh details and videos on every resume. Playback resumes only after onStop ran
     * and the station was not reported empty, and isStop is cleared afterwards.
     */
    override fun onResume() {
        super.onResume()
        requireViewModel().stationView(waterStationId, this,
            false, this@EZUIPlayerFragment)
        requireViewModel().getVideo(waterStationId, this, false)
        if (isStop && !isEmpty) {
            requireViewBinding().lyVideo.tvAll.visibility = View.GONE
            rstartPlay()
            isStop = false
        }
    }


    /**
     * Marks the stop so onResume knows to try resuming, then records whether a resume is needed.
     */
    override fun onStop() {
        super.onStop()
        isStop = true
        stopRealPlay()
    }

    /**
     * Removes message 8888 from the player's B handler and calls release() on its b field when it
     * is non-null, then clears the field. The network listener registered in onLazyLoad is removed
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mEZUIPlayer != null) {
            mEZUIPlayer!!.let {
                it.B.removeMessages(8888)
                it.b?.let { ezuiKit ->
                    ezuiKit.release()
                    it.b = null
                }
            }
        }
        NetworkUtil.unRegisterNetworkListener(this)
    }

    /**
     * Shows the player, clears any earlier failure text and calls j().
     */
    override fun onPrepared() {
        mEZUIPlayer!!.setVisibility(View.VISIBLE)
        requireViewBinding().lyVideo.tvStatus.setText("")
        mEZUIPlayer!!.j()
    }

    /**
     * Hides the player and maps three error strings to messages; any other code leaves the status
     * text unchanged and is only logged.
     */
    override fun onPlayFail(error: PlayError?) {
        mEZUIPlayer!!.setVisibility(View.GONE)
        if (error!!.errorString == "UE102") {
            requireViewBinding().lyVideo.tvStatus.setText("设备不在线")
        }
        if (error.errorString == "UE103") {
            requireViewBinding().lyVideo.tvStatus.setText("播放失败，请求连接设备超时")
        }
        if (error.errorString == "UE105") {
            requireViewBinding().lyVideo.tvStatus.setText("视频播放失败")
        }
        LogUtil.logE(error.errorString)
    }

    /**
     * Status 2 controls the video block and status 3 controls the content block. isSuccess true
     * hides that block, and for 2 it also sets isEmpty so onResume skips resuming. A false result
     * shows the block again and hides the empty view.
     */
    override fun onSiteDetailsResult(status: Int, isSuccess: Boolean) {
        if (isSuccess) {
            if (status == 2) {
                isEmpty = true
                requireViewBinding().lyVideo.rlVideo.visibility = View.GONE
                requireViewBinding().lyContent.lyFa.visibility = View.GONE
            }
            if (status == 3) {
                requireViewBinding().lyContent.lyWaterContent.visibility = View.GONE
                requireViewBinding().tvEmpty.setShowEmpty("暂无数据", R.mipmap.ic_empty)
            }
        } else {
            if (status == 2) {
                isEmpty = false
                requireViewBinding().lyVideo.rlVideo.visibility = View.VISIBLE
            }
            if (status == 3) {
                requireViewBinding().lyContent.lyWaterContent.visibility = View.VISIBLE
            }
            requireViewBinding().tvEmpty.visibility = View.GONE
        }
    }

    /**
     * Fills the detail fields, adding units to the numeric values. service_village has its commas
     * replaced, so "A,B" shows as "A、B". Intro, principal and phone are set only when non-empty,
     * so the layout's own text stays otherwise.
     */
    fun initData(mWaterStationBean: WaterStationBean) {
        requireViewBinding().lyContent.tvAddress.setText(mWaterStationBean.record.station_site)
        val processSizeOne = mWaterStationBean.record.process_size
        //每天处理量
        requireViewBinding().lyContent.tvCnnl.text =
            "${mWaterStationBean.record.process_size}m³/d"
        requireViewBinding().lyContent.tvJstime.setText(mWaterStationBean.record.start_time)
        requireViewBinding().lyContent.tvMj.text = "${mWaterStationBean.record.station_area}m²"
        val village = mWaterStationBean.record.service_village.replace(",", "、")

        requireViewBinding().lyContent.tvCm.setText(village)
        requireViewBinding().lyContent.tvHs.text = "${mWaterStationBean.record.service_households}户"
        requireViewBinding().lyContent.tvSy.text = "${mWaterStationBean.record.service_people}人"

        requireViewBinding().lyContent.tvCsbz.setText(mWaterStationBean.record.water_standard)
        requireViewBinding().lyContent.tvClgy.setText(mWaterStationBean.record.dictionary_details_name)

        if (mWaterStationBean.record.station_intro.isNotEmpty()) {
            requireViewBinding().lyContent.tvWaterStation.setText(mWaterStationBean.record.station_intro)
        }
        if (mWaterStationBean.record.principal_user.isNotEmpty()) {
            requireViewBinding().lyContent.tvName.setText(mWaterStationBean.record.principal_user)
        }
        if (mWaterStationBean.record.user_tel.isNotEmpty()) {
            requireViewBinding().lyContent.tvPhone.setText(mWaterStationBean.record.user_tel)
        }

    }

    /**
     * Uses only the first entry, so the list must hold at least one item. Its video_url becomes
     * the device id in the ezopen stream URL, with the fixed "/1.hd.live" suffix.
     */
    fun initVideoData() {
        val mVideo = mVideoData!![0]
        //设置videoid
        videId = mVideo.video_url
        mRelativeLyaout = requireViewBinding().lyVideo.rlAll
        requireViewBinding().lyVideo.tvReturnTitle.setText(mVideo.video_name)
        mEZUIPlayer!!.setUrl("ezopen://open.ys7.com/${videId}/1.hd.live")
    }

    /**
     * 网络状态变化，有网时自动刷新
     */
    override fun onChange(type: NetworkType) {
        // Any type other than NONE triggers autoRefresh, which runs the refresh listener set in
        // onLazyLoad.
        if (type.name != "NONE") { //有网情况
            requireViewBinding().smartrefreshList.autoRefresh()
        }
    }

    /**
     * Ignores keyCode and event. It returns true only when it left full screen, so any forwarded
     * key exits full screen first, and the host handles the key normally otherwise.
     */
    override fun onFragmentKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var isDown = false
        if (isAll) {
            setSurfaceSize(false,
                requireViewBinding().lyVideo.tvAll,
                requireViewBinding().lyVideo.lyBtn,
                requireViewBinding().lyVideo.tvReturnTitle)
            isAll = false
            pager.setUserInputEnabled(true)
            isDown = true
        }
        return isDown
    }

    /**
     * Stores the id under the key that waterStationId reads lazily from the arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(mwaterStationId: String): EZUIPlayerFragment {
            val fragment = EZUIPlayerFragment()
            val args = Bundle()
            args.putString("waterStationId", mwaterStationId)
            fragment.arguments = args
            return fragment
        }
    }
}
