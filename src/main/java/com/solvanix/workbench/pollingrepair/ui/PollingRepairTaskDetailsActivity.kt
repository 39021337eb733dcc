/*
 * Shows one inspection task, loaded by the patrol_scheme_id intent extra, and uses its
 * patrol_state to choose a screen. In one case the user marks water-quality, other and equipment
 * results and submits them. In the other case the finished outcome is shown with repair actions.
 * onCreate asks the view model for the details, and its callback stores the bean and calls
 * initData, which fills the views, wires the toggle pairs through setStatus and ends with
 * initEvent. Toggle taps and etOther edits post message 1000 to mHandler, which is also handed to
 * the equipment adapter; mHandler rebuilds itemList and enables btnQr only when the required
 * answers exist. btnQr then acts by its current text: it submits itemList as JSON or opens a
 * repair report screen.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.tordaTiaResources
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.widget.OppositePersonalFilter
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.tordatia.baselibrary.widget.SoftKeyboardStateHelper
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityPollingRepairTaskDetailsBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairDetailsModel
import com.solvanix.workbench.pollingrepair.adapter.PollRepairDetailsItemAdapter
import com.solvanix.workbench.pollingrepair.entity.PollingItem
import com.solvanix.workbench.pollingrepair.entity.PollingrepairDetailsBean
import kotlin.math.roundToInt

/**
 * @Description //巡检任务详情页面
 */
class PollingRepairTaskDetailsActivity :
    BaseViewModelActivity<ActivityPollingRepairTaskDetailsBinding, PollingrepairDetailsModel>() {

    /**
     * Null until the getAppSchemeDetails callback in onCreate fills it. The submit branch and
     * parts of mHandler use !! on it, so they depend on that callback having run first.
     */
    private var mPollingrepairDetailsBean: PollingrepairDetailsBean? = null
    /**
     * Read once from the launching intent on first access. onCreate needs it non-null for the
     * fetch, and both repair branches of btnQr forward this value rather than the bean's own id.
     */
    private val patrol_scheme_id: String? by lazy {
        intent.getStringExtra("patrol_scheme_id")
    }

    /**
     * Stays -1 (unset) until the user taps one of the sz toggles, after which setData writes 1 or
     * 0. initData never seeds it from the loaded bean.
     */
    private var isSzStatus: Int = -1; //1正常 0 异常
    /**
     * Works like isSzStatus, but for the qt pair. While it is -1, mHandler treats the other entry
     * as optional.
     */
    private var isQtStatus: Int = -1;


    /**
     * Holds the payload for submission. It is rebuilt from scratch on each message 1000 and
     * serialized with Gson when btnQr reads 提交.
     */
    private var itemList: MutableList<PollingItem> = mutableListOf<PollingItem>()


    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it
     * uses the main thread's Looper. Each rebuild runs after the click or text change that posted
     * it has returned. Message 1000 is the only code it acts on.
     */
    val mHandler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1000) {
                // Rebuilding from empty means repeated 1000 messages give the same list instead of
                // appending to it.
                itemList.clear();
                var normalFlagStatus = true;
                // Each equipment entry with a flag becomes one item. A null flag marks the set as
                // incomplete, but the loop still adds the remaining entries.
                mPollingrepairDetailsBean?.equipment?.forEachIndexed { index, equipment ->

                    val normalFlag = mPollingrepairDetailsBean!!.equipment[index].normal_flag
                    if (normalFlag == null) {
                        normalFlagStatus = false;
                    } else {
                        // The flag goes through its string form and then a Double, so numeric
                        // forms parse alike: 1.0 gives "1.0", then 1.0, then 1. Any value that
                        // rounds to something other than 1, such as 0 or 2, records "0".
                        // Non-numeric text throws NumberFormatException.
                        val pollingItem = when (normalFlag.toString().toDouble().roundToInt()) {
                            1 -> {
                                PollingItem(
                                    "",
                                    "1",
                                    equipment.patrol_detail_id
                                )
                            }
                            else -> {
                                PollingItem(
                                    "",
                                    "0",
                                    equipment.patrol_detail_id
                                )
                            }
                        }

                        itemList.add(pollingItem);

                    }
                }
                // The button stays off while any equipment flag is missing or no sz toggle has
                // been tapped. itemList still keeps the equipment items added so far, but a
                // disabled button cannot submit them.
                if (!normalFlagStatus
                    || isSzStatus == -1
                ) {
                    requireViewBinding().btnQr.isEnabled = false;
                    requireViewBinding().btnQr.isSelected = false;
                } else {
                    // If no qt choice has been made, the other entry is left out and the
                    // water-quality item completes the list.
                    if (isQtStatus == -1) {
                        val pollingItem = PollingItem(
                            "",
                            isSzStatus.toString(),
                            mPollingrepairDetailsBean?.waterQuality!!.patrol_detail_id
                        )
                        itemList.add(pollingItem);
                        requireViewBinding().btnQr.isSelected = true;
                        requireViewBinding().btnQr.isEnabled = true;
                    } else {
                        // Once a qt choice exists, etOther must also hold text, and its trimmed
                        // content becomes the other item's remark.
                        if (requireViewBinding().etOther.text.length > 0 && isQtStatus != -1) {
                            val pollingItem1 = PollingItem(
                                "",
                                isSzStatus.toString(),
                                mPollingrepairDetailsBean?.waterQuality!!.patrol_detail_id
                            )
                            val pollingItem2 = PollingItem(
                                requireViewBinding().etOther.text.toString().trim(),
                                isQtStatus.toString(),
                                mPollingrepairDetailsBean?.other!!.patrol_detail_id
                            );

                            itemList.add(pollingItem1);
                            itemList.add(pollingItem2);
                            requireViewBinding().btnQr.isSelected = true;
                            requireViewBinding().btnQr.isEnabled = true;
                        } else {
                            requireViewBinding().btnQr.isEnabled = false;
                            requireViewBinding().btnQr.isSelected = false;
                        }
                    }

                }
            }
        }
    }

    /**
     * Fills the views from the loaded bean and runs once, from the onCreate callback. It first
     * resets everything to the editable layout, then branches on patrol_state. States "0" and "1"
     * wire both toggle pairs, and "1" also shows the overtime icon according to overtime_flag.
     * State "2" hides the toggles, shows fixed status text, locks etOther and passes the result
     * and repair flags to showStatus. Any other state keeps the reset layout with no toggle
     * listeners.
     */
    @SuppressLint("SetTextI18n")
    private fun initData(bean: PollingrepairDetailsBean) {

        requireViewBinding().tvOtherYc.visibility = View.VISIBLE;
        requireViewBinding().tvOtherZc.visibility = View.VISIBLE;
        requireViewBinding().tvSzZc.visibility = View.VISIBLE;
        requireViewBinding().tvSzYc.visibility = View.VISIBLE;

        requireViewBinding().tvOtherStauts.visibility = View.GONE;
        requireViewBinding().tvSzStauts.visibility = View.GONE;

        requireViewBinding().etOther.isEnabled = true;


        // Starts disabled; only mHandler or showStatus turn it back on.
        requireViewBinding().btnQr.isEnabled = false;
        requireViewBinding().btnQr.isSelected = false;

        when (bean.patrol_state) {
            "0" -> {
                requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_dxj)
                // Calling setStatus twice attaches two TextWatchers to etOther, so each edit posts
                // message 1000 twice. The handler's clear-and-rebuild produces the same list
                // either way.
                setStatus(requireViewBinding().tvSzZc, requireViewBinding().tvSzYc, "sz");
                setStatus(requireViewBinding().tvOtherZc, requireViewBinding().tvOtherYc, "qt");
            }
            "1" -> {
                requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_wxj)
                setStatus(requireViewBinding().tvSzZc, requireViewBinding().tvSzYc, "sz");
                setStatus(requireViewBinding().tvOtherZc, requireViewBinding().tvOtherYc, "qt");

                if (bean.overtime_flag) {
                    requireViewBinding().ivChaoshi.visibility = View.VISIBLE;
                } else {
                    requireViewBinding().ivChaoshi.visibility = View.GONE;
                }

            }
            "2" -> {
                // Placeholder remark for finished tasks. The detail_remark check below overwrites
                // it when the bean has a remark.
                requireViewBinding().etOther.setText("无")
                requireViewBinding().tvOtherYc.visibility = View.GONE;
                requireViewBinding().tvOtherZc.visibility = View.GONE;
                requireViewBinding().tvSzZc.visibility = View.GONE;
                requireViewBinding().tvSzYc.visibility = View.GONE;

                requireViewBinding().tvOtherStauts.visibility = View.VISIBLE;
                requireViewBinding().tvSzStauts.visibility = View.VISIBLE;

                requireViewBinding().etOther.isEnabled = false;
                requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_yxj)

                showStatus(bean.patrol_result_state, bean.repairs_flag);
                requireViewBinding().tvSjTime.text =
                    "实际巡检时间：${bean.practical_patrol_time.replace(",", ".")}";
            }
        }

        // Runs for every state. In states "0" and "1" the text watchers are already attached, so
        // this setText posts message 1000 before any tap.
        if (bean.other.detail_remark != null) {
            requireViewBinding().etOther.setText(bean.other.detail_remark.toString())
        }

        // The status texts are filled for every state but are only visible in state "2". A flag
        // that rounds to 0 shows 异常 in red, and any other value shows 正常 in black. A null flag
        // leaves the text as it was laid out.
        val otherNormalFlag = bean.other.normal_flag
        if (otherNormalFlag != null) {
            val otherNormalFlagInt = otherNormalFlag.toString().toDouble().roundToInt();
            if (otherNormalFlagInt == 0) {
                requireViewBinding().tvOtherStauts.text = "异常"
                requireViewBinding().tvOtherStauts.setTextColor(
                    tordaTiaResources.getColor(
                        R.color.color_tv_red
                    )
                )

            } else {
                requireViewBinding().tvOtherStauts.text = "正常"
                requireViewBinding().tvOtherStauts.setTextColor(
                    tordaTiaResources.getColor(
                        R.color.color_tv_black
                    )
                )
            }
        }

        val szNormalFlag = bean.waterQuality.normal_flag
        if (szNormalFlag != null) {
            val szNormalFlagInt = szNormalFlag.toString().toDouble().roundToInt();
            if (szNormalFlagInt == 0) {
                requireViewBinding().tvSzStauts.text = "异常"
                requireViewBinding().tvSzStauts.setTextColor(
                    tordaTiaResources.getColor(
                        R.color.color_tv_red
                    )
                )

            } else {
                requireViewBinding().tvSzStauts.text = "正常"
                requireViewBinding().tvSzStauts.setTextColor(
                    tordaTiaResources.getColor(
                        R.color.color_tv_black
                    )
                )
            }
        }

        requireViewBinding().tvName.text = bean.water_station_name
        requireViewBinding().tvXjNumber.text =
            "巡检单号：${bean.patrol_serial_number}";
        requireViewBinding().tvXjTime.text =
            "巡检时间：${bean.patrol_time.replace(",", ".")}";

        requireViewBinding().tvPerpole.text =
            "巡检人员：${bean.patrol_user_name}";

        requireViewBinding().tvQtqk.text = bean.other.attribute_name;
        requireViewBinding().tvSzqk.text = bean.waterQuality.attribute_name;

        // A one-column grid, so the equipment rows stack vertically. Along with the list, the
        // adapter receives the state, mHandler and the equipment count.
        requireViewBinding().listItem.run {
            layoutManager = GridLayoutManager(this@PollingRepairTaskDetailsActivity, 1)
            adapter = PollRepairDetailsItemAdapter(
                bean.patrol_state,
                mHandler,
                bean.equipment.size
            ).apply {
                setData(bean.equipment)
            }
        }

        // Expand/collapse toggle. tvSjTime is hidden on every tap and shown again only when
        // expanding a state "2" task, because only that state fills it.
        requireViewBinding().tvZhedie.onClick {
            requireViewBinding().tvZhedie.isSelected = !requireViewBinding().tvZhedie.isSelected
            requireViewBinding().tvSjTime.visibility = View.GONE
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvPerpole.visibility = View.VISIBLE
                if (bean.patrol_state.equals("2")) {
                    requireViewBinding().tvSjTime.visibility = View.VISIBLE
                }
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvPerpole.visibility = View.GONE
            }
        }

        // Queued 1000 messages wait until this callback returns, so initEvent's itemList.clear
        // runs before any of them is handled.
        initEvent()

    }

    /**
     * Wires the back arrow, the etOther filters (capped at 20 characters by LengthFilter), the
     * keyboard-driven hiding of btnQr and the click dispatch for btnQr.
     */
    private fun initEvent() {
        itemList.clear();

        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE;
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish();
        }

        //输入框过滤
        requireViewBinding().etOther.filters = arrayOf<InputFilter>(
            OppositePersonalFilter(),
            InputFilter.LengthFilter(20)
        )

        // Hides btnQr while the soft keyboard is open and shows it again when the keyboard closes,
        // regardless of whether the button is enabled.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(requireViewBinding().btnQr)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                requireViewBinding().btnQr.visibility = View.GONE;
            }

            override fun onSoftKeyboardClosed() {
                requireViewBinding().btnQr.visibility = View.VISIBLE;
            }
        })

        requireViewBinding().btnQr.onClick {
            // The action follows the button's current text. showStatus sets the two repair labels,
            // and text that matches no branch does nothing.
            when (requireViewBinding().btnQr.text) {
                "提交" -> {
                    // Sends the bean's scheme id with itemList as JSON. The screen closes only on
                    // res_code 200, and any non-null res_msg is shown as a toast whatever the
                    // code.
                    requireViewModel().appSubmitSavePatrolScheme(
                        mPollingrepairDetailsBean!!.patrol_scheme_id,
                        GsonUtil.getGson().toJson(itemList)
                    ) {
                        if (it.res_code == 200) {
                            finish();
                        }
                        it.res_msg?.run {
                            shortToast(this);
                        }
                    }
                }
                "去报修" -> {
                    // Forwards the id from the launching intent under the same extra key this
                    // screen reads.
                    val bundle = bundleOf(
                        "patrol_scheme_id" to patrol_scheme_id
                    )
                    val intent = Intent(this@PollingRepairTaskDetailsActivity, RepairReportSubmitActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "查看报修单" -> {
                    val bundle = bundleOf(
                        "patrol_scheme_id" to patrol_scheme_id
                    )
                    val intent = Intent(this@PollingRepairTaskDetailsActivity, RepairReportDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Copies the selected view of a pair into isSzStatus when qtOrsz is "sz", and into isQtStatus
     * otherwise, then posts message 1000. If neither view is selected, the status keeps its
     * previous value.
     */
    private fun setData(normalView: TextView, abnormalView: TextView, qtOrsz: String) {
        //水质情况，1:正常 0:异常 其它情况 1:正常 0:异常
        if (normalView.isSelected){
            if(qtOrsz.equals("sz")){
                isSzStatus = 1;
            }else{
                isQtStatus = 1;
            }
        }
        if (abnormalView.isSelected){
            if(qtOrsz.equals("sz")){
                isSzStatus = 0;
            }else{
                isQtStatus = 0;
            }
        }
        mHandler.sendEmptyMessage(1000);
    }

    /**
     * Makes a pair behave as a one-of-two choice. Tapping a view flips its selection, sets its
     * partner to the opposite and disables the tapped view, so a second tap cannot clear it.
     * Starting with both unselected, tapping normal leaves normal selected and disabled, and
     * abnormal unselected and enabled. Each call also adds an etOther watcher that posts message
     * 1000 on every change.
     */
    private fun setStatus(normalView: TextView, abnormalView: TextView, qtOrsz: String) {
        normalView.onClick {
            normalView.isSelected = !normalView.isSelected
            abnormalView.isSelected = !normalView.isSelected;
            normalView.isEnabled = false;
            abnormalView.isEnabled = true;
            setData(normalView,abnormalView,qtOrsz)
        }
        abnormalView.onClick {
            abnormalView.isSelected = !abnormalView.isSelected
            normalView.isSelected = !abnormalView.isSelected;
            abnormalView.isEnabled = false;
            normalView.isEnabled = true;
            setData(normalView,abnormalView,qtOrsz)
        }
        requireViewBinding().etOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mHandler.sendEmptyMessage(1000);
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
    }

    /**
     * 设备给你状态 ：1:正常 0:异常
     * 0:没有报修单，1:有报修单
     */
    @SuppressLint("SetTextI18n")
    private fun showStatus(eqStatus: String, Bsj: String) {
        // Result "1" hides btnQr. Result "0" shows it: a Bsj of "0" offers 去报修, and any other Bsj
        // gives 查看报修单 with a white background and black text. Any other result leaves the button
        // as initData reset it.
        when (eqStatus) {
            "1" -> {
                requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_zc);
                requireViewBinding().btnQr.visibility = View.GONE;
            }
            "0" -> {
                requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_yc);
                if (Bsj.equals("0")) {
                    requireViewBinding().btnQr.visibility = View.VISIBLE;
                    requireViewBinding().btnQr.isSelected = true;
                    requireViewBinding().btnQr.text = "去报修"
                    requireViewBinding().btnQr.isEnabled = true;
                } else {
                    requireViewBinding().btnQr.visibility = View.VISIBLE;
                    requireViewBinding().btnQr.setBackgroundResource(R.drawable.shape_white_bg);
                    requireViewBinding().btnQr.text = "查看报修单"
                    requireViewBinding().btnQr.setTextColor(
                        tordaTiaResources.getColor(
                            R.color.color_tv_black
                        )
                    )
                    requireViewBinding().btnQr.isEnabled = true;
                }
            }

        }
    }

    /**
     * Sets up keyboard assistance and the title, then fetches the details. The intent must carry
     * patrol_scheme_id, because !! throws otherwise. All remaining setup starts inside the
     * callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //防止键盘遮挡输入框
        SoftKeyInputHidWidget.assistActivity(this)
        requireViewBinding().tabLayout.tvBaseTitle.text = "巡检任务";
        requireViewModel().getAppSchemeDetails(patrol_scheme_id!!) {
            mPollingrepairDetailsBean = it;
            initData(mPollingrepairDetailsBean!!)
        }
    }

}
