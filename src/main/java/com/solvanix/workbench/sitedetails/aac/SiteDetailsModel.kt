/*
 * Backs the site details screen by sending each data request to SiteDetialsRepo and posting the
 * results into private MutableLiveData fields that the view reads through matching read-only
 * LiveData. postValue is used throughout, so repository callbacks may arrive on any thread, and
 * observers see only the latest value. Pure helpers build time windows, selectable history options
 * and per-day chart entries for the views. Camera pan and tilt control goes through two start and
 * two stop overloads; each subscribes an observer, adds it to compositeDisposable, and reports the
 * result by toast, by hiding the progress indicator, or through a CallResult.
 */
package com.solvanix.workbench.sitedetails.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.http.BaseDispoableObserver
import com.tordatia.baselibrary.http.YsBean
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.R
import com.solvanix.workbench.home.entity.StatusSelectBean
import com.solvanix.workbench.sitedetails.entity.DataMonBean
import com.solvanix.workbench.sitedetails.entity.DateChart
import com.solvanix.workbench.sitedetails.entity.EquipemtItemBean
import com.solvanix.workbench.sitedetails.entity.FlowBean
import com.solvanix.workbench.sitedetails.entity.LaboratoryDateBean
import com.solvanix.workbench.sitedetails.entity.VideoData
import com.solvanix.workbench.sitedetails.entity.WaterStationBean

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class SiteDetailsModel : BaseViewModel() {
    /**
     * The repository is created on first use and is given this view model.
     */
    private val mSiteDetialsRepo by lazy { SiteDetialsRepo(this) }
    /**
     * Every pan/tilt observer is added here right after it subscribes, so all of them are held in
     * one container.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    //监控视频
    private val _watermapData = MutableLiveData<VideoData>()
    /**
     * The lazy delegate returns the same MutableLiveData instance, exposed only as LiveData so
     * that the view cannot post to it.
     */
    val watermapData: LiveData<VideoData> by lazy { _watermapData }

    //站点信息
    private val _waterStationBean = MutableLiveData<WaterStationBean>()
    val waterStationBean: LiveData<WaterStationBean> by lazy { _waterStationBean }

    //实验室数据
    private val _laboratoryDateBean = MutableLiveData<LaboratoryDateBean>()
    val laboratoryDateBean: LiveData<LaboratoryDateBean> by lazy { _laboratoryDateBean }

    //流量数据
    private val _flowBean = MutableLiveData<FlowBean>()
    val flowBean: LiveData<FlowBean> by lazy { _flowBean }

    //子设备信息
    private val _eqListData = MutableLiveData<EquipemtItemBean>()

    val eqListData: LiveData<EquipemtItemBean> by lazy { _eqListData }

    fun getVideo(
        water_station_id: String,
        mCallSiteDetailsResult: CallSiteDetailsResult, isShow: Boolean = true
    ) {
        // The isShow flag and the callback object are passed through unchanged; only the video
        // result is kept in LiveData.
        mSiteDetialsRepo.surveillanceVideo(water_station_id, mCallSiteDetailsResult, isShow) {
            _watermapData.postValue(it)
        }
    }

    /**
     * 站点view数据
     */
    fun stationView(
        water_station_id: String,
        mCallSiteDetailsResult: CallSiteDetailsResult, isShow: Boolean = true,
        mNetStatusResult: NetStatusResult
    ) {
        // The result lambda comes before mNetStatusResult in the argument list, so it cannot be
        // written as a trailing lambda.
        mSiteDetialsRepo.stationView(water_station_id, mCallSiteDetailsResult, isShow, {
            _waterStationBean.postValue(it)
        }, mNetStatusResult)
    }

    //获取实验室
    fun stationLaboratoryData(
        water_station_id: String,
        start_time: String, end_time: String,
        laboratory_time: String,
        mCallSiteDetailsResult: CallSiteDetailsResult, isShow: Boolean = true
    ) {
        mSiteDetialsRepo.stationLaboratoryData(
            water_station_id, start_time, end_time, laboratory_time,
            mCallSiteDetailsResult, isShow
        ) {
            _laboratoryDateBean.postValue(it)
        }
    }

    //获取日累计流量，每页20条
    fun appDaySumFlow(
        station_number: String,
        page: Int,
        action: (DataMonBean) -> Unit,
        mNetStatusResult: NetStatusResult
    ) {
        // The page size is fixed at 20. Results go straight to the caller's action and are not
        // stored in any LiveData field.
        mSiteDetialsRepo.appDaySumFlow(station_number, page, 20, action, mNetStatusResult)
    }

    //获取流量数据
    fun appWaterStationFlow(
        station_number: String,
        hour: String, isShow: Boolean = true
    ) {
        // This request takes no callback objects, so the only thing it reports is a new value in
        // flowBean.
        mSiteDetialsRepo.appWaterStationFlow(
            station_number, hour, isShow
        ) {
            _flowBean.postValue(it)
        }
    }

    //获取子设备数据
    fun equipment(
        water_station_id: String,
        mCallSiteDetailsResult: CallSiteDetailsResult, isShow: Boolean = true,
        mNetStatusResult: NetStatusResult
    ) {
        // When isShow is false, the repository overload without the flag is called. Both branches
        // post the result into _eqListData.
        if (isShow) {
            mSiteDetialsRepo.appWaterStationEquipentStatus(
                water_station_id, mCallSiteDetailsResult, isShow, {
                    _eqListData.postValue(it)
                }, mNetStatusResult
            )
        } else {
            mSiteDetialsRepo.appWaterStationEquipentStatus(
                water_station_id, mCallSiteDetailsResult, {
                    _eqListData.postValue(it)
                }, mNetStatusResult
            )
        }

    }

    /**
     * 水站详情 tab
     */
    val gamesTitlesArray by lazy {
        // The tab titles are read from the app resources once, on first access, and then cached.
        TordaTiaExt.getTordaTiaResources()
            .getStringArray(R.array.activity_sitedetails)
    }

    val getTitlesArray by lazy {
        TordaTiaExt.getTordaTiaResources()
            .getStringArray(R.array.activity_data_monitoring)
    }

    //获取2，4 ，12小时前
    fun getListXData(hour: String): MutableList<String> {
        val timeList: MutableList<String> = mutableListOf()
        val currentDate =
            TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")
        // The list always holds two entries: the start time first and the current time second. "2"
        // and "4" go back that many hours, and any other value, including "12" or an empty string,
        // goes back 12. For example, with "4" at 10:00:00, the start is 06:00 on the same day.
        when (hour) {
            "2" -> {
                timeList.add(TimeUtils.getYearHh(currentDate, -2))
            }
            "4" -> {
                timeList.add(TimeUtils.getYearHh(currentDate, -4))
            }
            else -> {
                timeList.add(TimeUtils.getYearHh(currentDate, -12))
            }
        }
        timeList.add(currentDate)
        return timeList // 返回起始时间以及当前时间的列表
    }

    //历史
    fun getDataList(): MutableList<StatusSelectBean> {
        val devicesList = ArrayList<StatusSelectBean>()
        // Three history options are built, with only the first one preselected.
        devicesList.add(StatusSelectBean("", "2小时内", true))
        devicesList.add(StatusSelectBean("", "4小时内", false))
        devicesList.add(StatusSelectBean("", "12小时内", false))
        return devicesList
    }
    fun getStatusList(
        data: MutableList<StatusSelectBean>,
        selectPosition: Int
    ): MutableList<StatusSelectBean> {
        // The list is changed in place and the same list is returned. Only the entry at
        // selectPosition is selected, so with 1 only the second entry is marked. A position
        // outside the list clears every selection.
        data.forEachIndexed { index, statusSelectBean ->
            statusSelectBean.isSelect = index == selectPosition
        }
        return data
    }

    //起止时间内的日期
    fun getCalendarDay(startTime: String, endTime: String): MutableList<DateChart> {
        val listDays = mutableListOf<DateChart>()
        // TimeUtils.getCalendarDay takes the last day first.
        TimeUtils.getCalendarDay(endTime, startTime).forEachIndexed { index, s ->
            if (s == TimeUtils.getCurrentDate("yyyy-MM-dd")) {
                listDays.add(DateChart(0, s, true))
            } else {
                listDays.add(DateChart(0, s, false))
            }

        }
        return listDays
    }

    // 实验室根据报表数据当前月统计日期
    fun getCalendarDay(
        mdDate: List<DateChart>,
        booLast: Boolean,
        selectDate: String
    ): MutableList<DateChart> {
        val listDays = mutableListOf<DateChart>()
        mdDate.forEachIndexed { index, s ->
            val list = s.laboratory_time.split(" ")
            // When booLast is false, no entry is flagged, even one that matches selectDate.
            if (booLast) {
                if (list[0] == selectDate) {
                    listDays.add(DateChart(s.laboratory_number, list[0], true))
                } else {
                    listDays.add(DateChart(s.laboratory_number, list[0], false))
                }
            } else {
                listDays.add(DateChart(s.laboratory_number, list[0], false))
            }
        }

        return listDays
    }

    fun start(
        accessToken: String,
        deviceSerial: String,
        direction: Int,
    ) {
        // This start overload takes no callback. On success it only shows the response msg and
        // hides the progress indicator.
        val observable: Observable<YsBean<String>> =
            mSiteDetialsRepo.start("api/lapp/device/ptz/start",
                accessToken,deviceSerial,1,direction,1)
        val mC = object : BaseDispoableObserver<String>() {
            override fun onSuccess(t: YsBean<String>) {
                shortToast(t.msg)
                hideProgress()
            }

            // onFailure receives only a Throwable, so it shows a fixed message, while onCodeError
            // shows the msg carried in the response.
            override fun onFailure(e: Throwable) {
                shortToast("控制失败")
                hideProgress()
            }

            override fun onCodeError(t: YsBean<String>) {
                shortToast(t.msg)
                hideProgress()
            }

        }
        // The observer is added after subscribing, so it sits in compositeDisposable alongside the
        // other pan/tilt observers.
        observable.subscribe(mC)
        compositeDisposable.add(mC)
    }
    fun stop(
        accessToken: String,
        deviceSerial: String,
        direction: Int,
        onCallResult: CallResult,
    ){
        val observable: Observable<YsBean<String>> =
            mSiteDetialsRepo.stop("api/lapp/device/ptz/stop",
                accessToken,deviceSerial,1,direction,1)
        // In this stop overload, success neither toasts nor hides the progress indicator. It only
        // hands the response to onCallResult, so the caller must handle both.
        val mC = object : BaseDispoableObserver<String>() {
            override fun onSuccess(t: YsBean<String>) {

                onCallResult.onResult(t)
            }

            override fun onFailure(e: Throwable) {
                shortToast("控制失败")
                hideProgress()
            }

            override fun onCodeError(t: YsBean<String>) {
                shortToast(t.msg)
                hideProgress()
            }

        }
        observable.subscribe(mC)
        compositeDisposable.add(mC)
    }
    fun start(
        accessToken: String,
        deviceSerial: String,
        direction: Int,
        onCallResult: CallResult,
    ) {
        val observable: Observable<YsBean<String>> =
            mSiteDetialsRepo.start("api/lapp/device/ptz/start",
                accessToken,deviceSerial,1,direction,1)
        // This start overload shows the msg and hides the progress indicator before passing the
        // response to onCallResult.
        val mC = object : BaseDispoableObserver<String>() {
            override fun onSuccess(t: YsBean<String>) {
                shortToast(t.msg)
                hideProgress()
                onCallResult.onResult(t)
            }

            override fun onFailure(e: Throwable) {
                shortToast("控制失败")
                hideProgress()
            }

            override fun onCodeError(t: YsBean<String>) {
                shortToast(t.msg)
                hideProgress()
            }

        }
        observable.subscribe(mC)
        compositeDisposable.add(mC)
    }
    fun stop(
        accessToken: String,
        deviceSerial: String,
        direction: Int,
    ) {
        val observable: Observable<YsBean<String>> =
            mSiteDetialsRepo.stop("api/lapp/device/ptz/stop",
                accessToken,deviceSerial,1,direction,1)
        // In this stop overload, success hides the progress indicator with no toast, and only
        // failures are shown to the user.
        val mC = object : BaseDispoableObserver<String>() {
            override fun onSuccess(t: YsBean<String>) {
                hideProgress()
            }

            override fun onFailure(e: Throwable) {
                shortToast("控制失败")
                hideProgress()
            }

            override fun onCodeError(t: YsBean<String>) {
                shortToast(t.msg)
                hideProgress()
            }

        }
        observable.subscribe(mC)
        compositeDisposable.add(mC)
    }


    /**
     * 获取异常错误原因
     */
    fun getEZDeviceErrorContent(status: Int, code: Int): String {
        // status is checked first, so when status is 2 the code is ignored. For example, status 1
        // with code 400031 gives the network message, and any code not listed falls through to the
        // last message.
        return if (status == 2) {
            "设备不在线"
        } else if (code == 400034 || code == 396519) {
            "取流超时，刷新重试"
        } else if (code == 400031) {
            "网络异常"
        } else if (code == 400100) {
            "未知错误"
        } else {
            "设备网络不稳定，请检查网络"
        }
    }
    /**
     * Instances are passed to the repository unchanged, and this class never calls the method
     * itself.
     */
    interface CallSiteDetailsResult {
        fun onSiteDetailsResult(type: Int, isOne: Boolean)
    }
    /**
     * The stop and start overloads that take a CallResult call it only on success, with the full
     * response.
     */
    interface CallResult {
        fun onResult(result: YsBean<String>)
    }
}
