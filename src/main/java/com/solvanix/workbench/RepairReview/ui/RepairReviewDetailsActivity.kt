package com.solvanix.workbench.RepairReview.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.RepairReview.aac.RepairReviewDetailsViewModel
import com.solvanix.workbench.RepairReview.adapter.RepairReviewNormalDetailsAdapter
import com.solvanix.workbench.RepairReview.adapter.RepairReviewPressDetailsAdapter
import com.solvanix.workbench.RepairReview.entity.Form
import com.solvanix.workbench.RepairReview.entity.RePairReviewDetailsBean
import com.solvanix.workbench.RepairReview.entity.RepairBean
import com.solvanix.workbench.RepairReview.entity.RepairsDetail
import com.solvanix.workbench.databinding.ActivityRepairReviewDetailsBinding

class RepairReviewDetailsActivity :
    BaseViewModelActivity<ActivityRepairReviewDetailsBinding, RepairReviewDetailsViewModel>() {
    private val repairs_id: String? by lazy { intent.getStringExtra("repairs_id") }
    private var mReportDetailsList: RePairReviewDetailsBean?=null
    private var form = mutableListOf<Form>()

    /**
     * Created while the activity is constructed, so this no-argument Handler runs its messages on
     * the main looper and may touch views directly.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Sent by the pending-review item adapter when an item's choice changes; the form
                // list and the button states are rebuilt from the whole detail list each time.
                10002 -> {
                    form!!.clear()
                    var flag = 0
                    var flag1 = 0
                    var flag2 = 0
                    // flag counts items whose isPress is neither null nor 2. flag1 notes any item
                    // at 0 and flag2 any item at 1. A null item resets both marks, and that item
                    // is also left out of flag.
                    mReportDetailsList!!.repairsDetails.forEachIndexed { index, repairsDetail: RepairsDetail ->
                        if (repairsDetail.isPress == null) {
                            flag1 = 0
                            flag2 = 0
                        } else {
                            if (repairsDetail.isPress != 2) {
                                // Only items marked 0 or 1 go into the submitted form; items at
                                // null or 2 are left out.
                                flag++
                                val mdetail: Form = Form(
                                    repairsDetail.isPress.toString(),
                                    repairsDetail.repairs_detail_id
                                )
                                if (repairsDetail.isPress == 0) {
                                    flag1 = 1
                                }
                                if (repairsDetail.isPress == 1) {
                                    flag2 = 1
                                }
                                form!!.add(mdetail)
                            }
                        }
                    }
                    // Buttons change only once every item is marked 0 or 1. If any item is null or
                    // 2, the states set earlier stay as they were. For example, with three items
                    // marked 0, 1 and 2, flag is 2 against a size of 3, so nothing changes.
                    if (flag == mReportDetailsList!!.repairsDetails.size) {
                        // A mix of 0 and 1 allows agree or reject. Only 1s allow agree, and only
                        // 0s allow disagree.
                        if (flag1 != 0 && flag2 != 0) {
                            requireViewBinding().tvNopress.setEnabled(false)
                            requireViewBinding().tvNopress.setSelected(false);
                            requireViewBinding().tvPress.setEnabled(true)
                            requireViewBinding().tvBohui.setEnabled(true)
                            requireViewBinding().tvPress.setSelected(true);
                            requireViewBinding().tvBohui.setSelected(true);
                        } else if (flag2 != 0) {
                            requireViewBinding().tvNopress.setEnabled(false)
                            requireViewBinding().tvNopress.setSelected(false);
                            requireViewBinding().tvBohui.setEnabled(false)
                            requireViewBinding().tvBohui.setSelected(false)
                            requireViewBinding().tvPress.setEnabled(true)
                            requireViewBinding().tvPress.setSelected(true);
                        } else if (flag1 != 0) {
                            requireViewBinding().tvPress.setEnabled(false)
                            requireViewBinding().tvPress.setSelected(false);
                            requireViewBinding().tvBohui.setEnabled(false)
                            requireViewBinding().tvBohui.setSelected(false)
                            requireViewBinding().tvNopress.setEnabled(true)
                            requireViewBinding().tvNopress.setSelected(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 审核确认
     * status 0同意  1不同意 2驳回
     */
    private fun formData(status: String) {
        // status follows the codes above. The form list goes out as the handler last built it.
        val formBean = RepairBean(status, form, repairs_id!!)
        val json = GsonUtil.getGson().toJson(formBean)
        requireViewModel().appCompleteRepairsApprovalFlow(json, {
            // The screen closes only on code 200, but the server message is shown as a toast
            // either way.
            if (it.res_code == 200) {
                finish()
            }
            it.res_msg?.let { it1 -> shortToast(it1) }
        })
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text = "报修审核"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        //先隐藏按钮
        requireViewBinding().lyBtStatus.visibility = View.GONE
        // The handler expects this callback to have run first; the fold toggle shows the review
        // fields only once it has.
        requireViewModel().appRepairsApprovalDetails(repairs_id!!, {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        })

        initEvent()
    }

    private fun initData(bean: RePairReviewDetailsBean) {
        val service = OssService(this)
        service?.initOSSClient()
        requireViewBinding().tvName.text = bean.water_station_name
        requireViewBinding().tvBxNumber.text = "报修单号：${bean.patrol_serial_number}"
        requireViewBinding().tvBxTime.text = "报修时间：${bean.repairs_time}"
        requireViewBinding().tvPerpole.text = "报修人员：${bean.repairs_user_name}"
        // repairs_state 0 means the order is still waiting for review. Any other state shows the
        // review result and hides the actions.
        if (bean.repairs_state == 0) {
            requireViewBinding().lyBtStatus.visibility = View.VISIBLE
            // All three actions start disabled. The handler enables them only after every item has
            // been marked.
            setBtnStatus(false)
            requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_dsh)
            requireViewBinding().tvPress.onClick {
                formData("0")
            }
            requireViewBinding().tvNopress.onClick {
                formData("1")
            }
            requireViewBinding().tvBohui.onClick {
                formData("2")
            }
        } else {
            requireViewBinding().tvShTime.text = "报修审核时间：${bean.approval_date}"
            requireViewBinding().tvShPeople.text = "报修审核人员：${bean.approval_person_name}"
            requireViewBinding().lyBtStatus.visibility = View.GONE
            requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_ysh)
            // Any approval state other than 0 or 1 is shown with the reject icon.
            when (bean.repair_approval_state) {
                0 -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_tg)
                }
                1 -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_wtg)
                }
                else -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_bh)
                }
            }
        }

        requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 1)
        // Only the pending adapter gets the handler, so only it can change the buttons. The other
        // adapter only displays the items.
        if (bean.repairs_state == 0) {
            val mAdapter = RepairReviewNormalDetailsAdapter(service, this)
            mAdapter.setmHandler(mHandler)
            mAdapter.setData(bean.repairsDetails)
            requireViewBinding().listItem.adapter = mAdapter
        } else {
            val mAdapter = RepairReviewPressDetailsAdapter(service, this)
            mAdapter.setData(bean.repairsDetails)
            requireViewBinding().listItem.adapter = mAdapter
        }
    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick { finish() }

        requireViewBinding().tvZhedie.onClick {
            requireViewBinding().tvZhedie.isSelected =
                !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvPerpole.visibility = View.VISIBLE
                // The review time and reviewer are shown only when repairs_state is 1. Folding
                // hides them in every state.
                if (mReportDetailsList?.repairs_state == 1) {
                    requireViewBinding().tvShTime.visibility = View.VISIBLE
                    requireViewBinding().tvShPeople.visibility = View.VISIBLE
                }
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvPerpole.visibility = View.GONE
                requireViewBinding().tvShTime.visibility = View.GONE
                requireViewBinding().tvShPeople.visibility = View.GONE
            }
        }
    }
    /**
     * Enabled and selected are always set together, so the look of each button matches whether it
     * can be pressed.
     */
    private fun setBtnStatus(flag: Boolean) {
        requireViewBinding().tvBohui.setEnabled(flag)
        requireViewBinding().tvPress.setEnabled(flag)
        requireViewBinding().tvNopress.setEnabled(flag)
        requireViewBinding().tvBohui.isSelected =flag
        requireViewBinding().tvPress.isSelected = flag
        requireViewBinding().tvNopress.isSelected = flag
    }
}
