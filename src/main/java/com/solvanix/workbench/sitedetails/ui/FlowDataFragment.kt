/*
 * Shows flow data for one station as a line chart of recent values over a chosen hour window,
 * above a paged list of DataMonList rows with an empty or error view. onLazyLoad reads the station
 * number, wires up the list, chart and click handlers, draws a placeholder chart, then observes
 * flowBean and redraws the chart whenever a result carries both values and time labels. getData
 * loads list pages through appDaySumFlow, with pageNum driven by pull-to-refresh and load-more.
 * The hour field is set from the popup and shared by the placeholder labels, the chart request and
 * the TimerTask that onResume hands to MqttUtils; onDestroyView calls closeTime.
 */
package com.solvanix.workbench.sitedetails.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.MqttUtils
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.pickerview.popwindow.MonthPopWin
import com.tordatia.baselibrary.widget.popwindow.LayoutPopWindow
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentFlowDataBinding
import com.solvanix.workbench.home.entity.StatusSelectBean
import com.solvanix.workbench.home.widget.FlowViewGroup
import com.solvanix.workbench.home.widget.MyTagAdapter
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.solvanix.workbench.sitedetails.adapter.DataMonAdapter
import com.solvanix.workbench.sitedetails.entity.DataMonList
import com.solvanix.workbench.sitedetails.widget.CustomXAxisFormatter
import com.solvanix.workbench.sitedetails.widget.CustomYAxisFormatter
import com.solvanix.workbench.sitedetails.widget.MyMarkerView

import java.util.Collections
import java.util.TimerTask

/**
 * Implementing NetStatusResult lets getData pass this fragment to appDaySumFlow, so network
 * failures reach onNetResult.
 */
class FlowDataFragment : BaseViewModelFragment<FragmentFlowDataBinding, SiteDetailsModel>(), BaseViewModel.NetStatusResult {
    /**
     * Filled in onLazyLoad from the "station_number" argument that newInstance stores.
     */
    private var station_number = ""
    /**
     * Options for the hour-window popup, loaded in initEvent; the clicked index picks the hour
     * value in selectPopwindowQy.
     */
    private var dataQy: MutableList<StatusSelectBean>? = null
    private var qyPopWindow: LayoutPopWindow? = null

    private var linechart: LineChart? = null

    /**
     * Together with localMm, this tracks the year and month shown in tvYy; both are set at start
     * and again by the month picker.
     */
    private var loaclYear = 0
    private var localMm = 0

    /**
     * Hour window passed to getListXData and appWaterStationFlow; it starts at "2" to match the
     * "2小时内" label set in initEvent, and the popup changes it to "2", "4" or "12".
     */
    private var hour = "2"

    /**
     * Lazy because the adapter needs an attached activity; it is first built when the popup opens.
     */
    private val selectQyAdapter by lazy {
        MyTagAdapter(activity!!)
    }

    /**
     * The order matters: linechart must be assigned before initChart and chatData, which
     * dereference it with !!, and dataList is cleared so a repeated lazy load starts empty.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        // A missing argument becomes the string "null" through toString() instead of failing here.
        station_number = requireArguments().getString("station_number").toString()
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        linechart = requireViewBinding().linechart
        dataList.clear()
        initRecyclerView()
        initChart()
        initEvent()
        chatData()
        getData()
    }

    /**
     * The placeholder is drawn before observing, so the chart has axes and labels until flowBean
     * emits.
     */
    private fun chatData() {
        intEmptyChat(requireViewModel().getListXData(hour))
        setChatEmptyData()
        requireViewModel().flowBean.observerNotNull {
            // Both lists are needed: time_list gives the x labels and data_list the y values,
            // paired by index.
            if (it.data_list.isNotEmpty() && it.time_list.isNotEmpty()){
                this.initXYChart(it.time_list)
                this.setChatData(it.data_list)
            }else{
                intEmptyChat(requireViewModel().getListXData(hour))
                setChatEmptyData()
            }
        }
    }


    private val mAdapter by lazy {
        DataMonAdapter()
    }
    /**
     * Reset to 1 on refresh and incremented before each load-more request; the response's own
     * pageNumber decides whether the list is cleared.
     */
    private var pageNum = 1
    private val dataList = mutableListOf<DataMonList>()
    private fun getData() {
        // Each response feeds the list: page 1 clears what was loaded and re-enables load-more,
        // and later pages append. The empty view is shown while nothing is loaded and is hidden
        // again once rows arrive.
        requireViewModel().appDaySumFlow(station_number,pageNum, { bean ->
            if (bean.pageNumber == 1) {
                dataList.clear()
                requireViewBinding().smartrefreshList.setEnableLoadMore(true)
            }
            bean.list?.let { list ->
                dataList.addAll(list)
                // The whole accumulated list is passed each time, not only the new page.
                mAdapter.setData(dataList)
            }
            if (dataList.isEmpty()) {
                requireViewBinding().lyEmpty.visibility = View.VISIBLE
                setShowEmpty(requireViewBinding().tvEmpty, "暂无数据",R.mipmap.ic_details_empty)
                requireViewBinding().listData.visibility = View.GONE
            } else {
                requireViewBinding().lyEmpty.visibility = View.GONE
                requireViewBinding().listData.visibility = View.VISIBLE
            }
            // Stops load-more after the last page; both finish calls run because either gesture
            // may have started this request.
            if (bean.lastPage){
                requireViewBinding().smartrefreshList.setEnableLoadMore(false)
            }
            requireViewBinding().smartrefreshList.finishRefresh()
            requireViewBinding().smartrefreshList.finishLoadMore()
        },this)
    }

    /**
     * Drag stays enabled while scaling is off, so the user scrolls sideways only once setChatData
     * limits the visible x range.
     */
    private fun initChart(){
        linechart!!.run {
            setDrawGridBackground(false)
            description.isEnabled = false
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)
            setPinchZoom(false)
        }
    }

    private fun initEvent() {
        dataQy = requireViewModel().getDataList()
        // Stored as "yyyy.MM" because showDate splits this text on "." to get the year and month
        // back.
        requireViewBinding().tvYy.text = TimeUtils.getCurrentDate("yyyy-MM").replace("-", ".")
        this.loaclYear = TimeUtils.getCurrentDate("yyyy").toInt()
        this.localMm = TimeUtils.getCurrentDate("MM").toInt()
        requireViewBinding().tvSzStatus.text = "2小时内"
        requireViewBinding().lyYy.onClick {
            showDate()
        }
        requireViewBinding().lySzStatus.onClick {
            selectPopwindowQy()
        }
    }


    private fun initRecyclerView() {
        dataList.clear();
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        // A span count of 1 gives a single-column list.
        requireViewBinding().listData.layoutManager = GridLayoutManager(requireContext(), 1)
        requireViewBinding().tvEmpty.visibility = View.GONE
        requireViewBinding().listData.adapter = mAdapter
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            // Resetting to page 1 makes the response clear the old rows and turn load-more back
            // on.
            pageNum = 1
            getData()
        }
        requireViewBinding().smartrefreshList.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }
    /**
     * Sets up the axes for real data with one x unit per time label, using the label index as the
     * x value.
     */
    private fun initXYChart(stringList: List<String> ){
        val l: Legend = linechart!!.legend
        l.form = Legend.LegendForm.NONE
        l.setTextSize(12f)


        val xAxis: XAxis = linechart!!.xAxis
        xAxis.setEnabled(true)
        xAxis.axisMinimum = 0f
        xAxis.setTextColor(Color.parseColor("#6f6f6f"))
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = Color.parseColor("#f1f1f1")
        // At most 5 x labels are forced and spaced evenly: 12 time labels still show 5, while 3
        // show 3.
        if (stringList.size > 5){
            xAxis.setLabelCount(5, true)
        }else{
            xAxis.setLabelCount(stringList.size, true)
        }

        xAxis.labelRotationAngle = 20f // 旋转标签，避免重叠
        xAxis.setDrawLabels(true)
        // The maximum is the label count, not the last index, so n points at x 0..n-1 leave one
        // empty unit on the right, e.g. 0..6 for 6 points.
        xAxis.axisMaximum = stringList.size.toFloat()
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(false)
        // The cast needs stringList to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        xAxis.valueFormatter = CustomXAxisFormatter(stringList as ArrayList<String>)


        val leftAxis: YAxis = linechart!!.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.textColor = Color.parseColor("#cacaca")
        leftAxis.granularity = 1f
        leftAxis.axisMinimum = 0f
        // The left axis starts at 0..10, and setChatData raises the top to fit larger values.
        leftAxis.axisMaximum = 10f
        leftAxis.setDrawZeroLine(false)
        leftAxis.zeroLineColor = Color.parseColor("#f1f1f1")
        leftAxis.valueFormatter = CustomYAxisFormatter()

        val rightAxis: YAxis = linechart!!.axisRight
        rightAxis.setEnabled(false)



        // The marker gets the same label list that the x axis formats.
        val mv = MyMarkerView(activity!!, R.layout.custom_marker_view, stringList)
        mv.setChartView(linechart!!)
        linechart!!.setMarker(mv)
    }


    /**
     * Sets up the same chart style as initXYChart, but with the x range fixed at 0..1 and two
     * labels, matching the two zero points from setChatEmptyData.
     */
    private fun intEmptyChat(stringList: List<String>){
        val l: Legend = linechart!!.legend
        l.form = Legend.LegendForm.NONE
        l.setTextSize(12f)


        val xAxis: XAxis = linechart!!.xAxis
        xAxis.setEnabled(true)
        xAxis.axisMinimum = 0f
        xAxis.setTextColor(Color.parseColor("#6f6f6f"))
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = Color.parseColor("#f1f1f1")
        xAxis.setLabelCount(2, true)
        xAxis.labelRotationAngle = 1f // 旋转标签，避免重叠
        xAxis.setDrawLabels(true)
        xAxis.axisMaximum = 1f
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(false)
        xAxis.valueFormatter = CustomXAxisFormatter(stringList as ArrayList<String>)


        val leftAxis: YAxis = linechart!!.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.textColor = Color.parseColor("#cacaca")
        leftAxis.granularity = 1f
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 10f
        leftAxis.setDrawZeroLine(false)
        leftAxis.zeroLineColor = Color.parseColor("#f1f1f1")
        leftAxis.valueFormatter = CustomYAxisFormatter()

        val rightAxis: YAxis = linechart!!.axisRight
        rightAxis.setEnabled(false)



        val mv = MyMarkerView(activity!!, R.layout.custom_marker_view, stringList)
        mv.setChartView(linechart!!)
        linechart!!.setMarker(mv)
    }



    /**
     * A new popup is built on every click, anchored to lyQst, and the shared adapter is reattached
     * to its FlowViewGroup.
     */
    private fun selectPopwindowQy(){
        qyPopWindow = LayoutPopWindow(
            activity!!, R.layout.popwindow_select_time,
            requireViewBinding().lyQst
        )
        qyPopWindow!!.setOnClickListener(R.id.ly_close, {
            qyPopWindow!!.dismissPopupWindow()
        })
        val tagFlowLayout: FlowViewGroup = qyPopWindow!!.getView(R.id.list_content) as FlowViewGroup
        tagFlowLayout.setAdapter(selectQyAdapter)
        selectQyAdapter.setData(dataQy)
        selectQyAdapter.setOnItemClickListener {
            // The status list is updated for the clicked index before the adapter is refreshed, so
            // the new selection is drawn.
            requireViewModel().getStatusList(dataQy!!, it)
            selectQyAdapter.setData(dataQy!!)
            requireViewBinding().tvSzStatus.text = dataQy!![it].name
            // Index to hour: 0 gives "2", 1 gives "4", and any other index gives "12".
            hour = when (it){
                0-> "2"
                1->"4"
                else->"12"
            }
            // Requests chart data for the new window with the updated hour.
            requireViewModel().appWaterStationFlow(station_number,hour)
            qyPopWindow!!.dismissPopupWindow()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setChatData(stringList: List<String>){
        if (stringList.isNotEmpty()){
            val values = java.util.ArrayList<Entry>()
            for (i in stringList.indices) {
                values.add(Entry(i.toFloat(), stringList[i].toFloat()))
            }
            // The entries are already in ascending x order because x is the index, so the sort
            // leaves them as they are.
            Collections.sort(values, EntryXComparator())
            val set1: LineDataSet
            set1 = LineDataSet(values, "")
            // The y top grows to fit the data but never drops below the 10 set in initXYChart: a
            // peak of 37.5 gives 37.5, and a peak of 4 keeps 10.
            linechart!!.axisLeft.axisMaximum = maxOf(10f, values.maxOf { it.y })
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.setColor(Color.parseColor("#1872f9"))
            set1.setDrawCircles(false)
            set1.setLineWidth(1f)
            set1.setDrawHighlightIndicators(false)
            set1.form = Legend.LegendForm.NONE
            set1.setDrawIcons(false)
            set1.setDrawValues(true)
            set1.setDrawFilled(true)
            val fillColor = ContextCompat.getDrawable(activity!!, R.drawable.fade_blue)
            set1.fillDrawable = fillColor
            set1.highLightColor = Color.parseColor("#1872f9")
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            // Called before the new data is set, so any earlier scroll or zoom does not carry over
            // to the new series.
            setMoveData()
            linechart!!.data = data
            linechart!!.visibility = View.VISIBLE
            // Shows at most 100 x units at once; longer series are reached by dragging.
            linechart!!.setVisibleXRangeMaximum(100f) // 设置窗口显示范围
            linechart!!.invalidate()
        }else{
            linechart!!.visibility = View.GONE
        }
    }

    /**
     * Draws two zero-value points at x 0 and 1 with a fully transparent line colour, so the axes
     * and labels appear without a visible series.
     */
    private fun setChatEmptyData(){
        val values = java.util.ArrayList<Entry>()
        values.add(Entry(0f, 0f))
        values.add(Entry(1f, 0f))
        Collections.sort(values, EntryXComparator())
        val set1: LineDataSet
        set1 = LineDataSet(values, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setColor(Color.parseColor("#00000000"))
        set1.setDrawCircles(false)
        set1.setLineWidth(1f)
        set1.setDrawHighlightIndicators(false)
        set1.form = Legend.LegendForm.NONE
        set1.setDrawIcons(false)
        set1.setDrawValues(true)
        set1.setDrawFilled(true)
        val fillColor = ContextCompat.getDrawable(activity!!, R.drawable.fade_blue)
        set1.fillDrawable = fillColor
        set1.highLightColor = Color.parseColor("#1872f9")
        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        linechart!!.data = data
        linechart!!.visibility = View.VISIBLE
        linechart!!.invalidate()
    }

    /**
     * 切换左滑
     */
    private fun setMoveData() {
        // 移到起点并把最小缩放重置为 1
        linechart!!.moveViewToX(0f)
        linechart!!.setScaleMinima(1.0f, 1.0f)
        linechart!!.viewPortHandler.refresh(Matrix(), linechart!!, true)
    }

    /**
     * Opens the month picker at the year and month parsed from tvYy, which initEvent or an earlier
     * pick wrote as "year.month".
     */
    private fun showDate() {
        val win = MonthPopWin(activity!!, R.layout.pop_select_month,requireViewBinding().lyLjll)
        val localDayText: List<String> = requireViewBinding().tvYy.text.toString().split(".")
        win.initViewData(
            localDayText[0].toInt(), localDayText[1].toInt(), object : MonthPopWin.CallDateResult {
            override fun onCallDateResult(year: Int, month: String, firstDay: String, endDay: String) {
            // Writes the text back in the same "year.month" form that the next showDate call
            // parses.
            requireViewBinding().tvYy.text = "$year.$month"
            loaclYear = year
            localMm = month.toInt()
        } })
    }



    /**
     * Hands MqttUtils a TimerTask that requests chart data for the current station and hour,
     * passing false as the third argument; onResume calls this each time the fragment resumes.
     */
    private fun timeLoop(){
        MqttUtils.instacne.timeLoop( object : TimerTask() {
            override fun run() {
                // Runs on the timer's thread, not the main thread.
                requireViewModel().appWaterStationFlow(station_number,hour,false)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(mstation_number: String): FlowDataFragment {
            val args = Bundle()
            args.putString("station_number",mstation_number)
            val fragment =
                FlowDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the timer that timeLoop started through MqttUtils.
        MqttUtils.instacne.closeTime()
    }

    override fun onNetResult(netError: Boolean) {
        // The network-error view is shown only when nothing has been loaded, so an already filled
        // list stays on screen.
        if (netError && dataList.size == 0){
            requireViewBinding().lyEmpty.visibility = View.VISIBLE
            // This call only shows the error view; when the next load returns rows, getData hides
            // it.
            setShowEmpty(requireViewBinding().tvEmpty, "网路链接异常",R.mipmap.ic_net_errow)
            requireViewBinding().listData.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer starts on every resume, and it is closed only in onDestroyView.
        timeLoop()
    }
}
