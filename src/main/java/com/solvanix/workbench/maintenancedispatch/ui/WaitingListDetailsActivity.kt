/*
 * Shows one pending maintenance dispatch, loaded by the allot id from the launching intent, and
 * lets the user assign repair staff and a date before saving. Details arrive asynchronously from
 * the view model, and the callback fills the screen in initData. The assignee is then either fixed
 * to the reporting user (self-maintenance) or chosen in SelectUserActivity; the date is chosen in
 * SelectUnlimitedDateActivity. Both choices come back through onActivityResult, which rebuilds
 * repairListBean and updates tvUser or tvQyDate. The confirm button is enabled only when both
 * texts are non-empty; it then posts repairListBean as JSON.
 */
package com.solvanix.workbench.maintenancedispatch.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityWaitingListDetailsBinding
import com.solvanix.workbench.image.adapter.GridImage2Adapter
import com.solvanix.workbench.maintenancedispatch.aac.MaintenancedisPatchViewModel
import com.solvanix.workbench.maintenancedispatch.entity.MaintenanceDispatchDean
import com.solvanix.workbench.maintenancedispatch.entity.RepairListBeanItem

class WaitingListDetailsActivity :
    BaseViewModelActivity<ActivityWaitingListDetailsBinding, MaintenancedisPatchViewModel>() {

    /**
     * Read lazily from the intent extra. It is force-unwrapped when loading, querying users and
     * saving, so the activity must be started with this extra. It is also forwarded to
     * SelectUserActivity.
     */
    val maintenance_allot_id by lazy { intent.getStringExtra("maintenance_allot_id") }
    /**
     * Set only inside the details callback, so it stays null until the response arrives.
     */
    private var mReportDetailsList: MaintenanceDispatchDean? = null

    //    最后保存的时候的回传给后端的人员显示详情列表；
    val repairListBean = mutableListOf<RepairListBeanItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kept hidden until the details have loaded; initData shows it again, but disabled.
        requireViewBinding().btnQr.isVisible = false

        requireViewBinding().tabLayout.tvBaseTitle.setText("维修派单")
        requireViewBinding().tabLayout.ivBaseLeft.isVisible = true

        // The load is asynchronous, and initData runs only in this callback. The view fields are
        // therefore filled only after the response arrives.
        requireViewModel().appAllotMaintenanceDetails(maintenance_allot_id!!) {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        // Listeners are attached right away, before any data has loaded.
        initEvent()

    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }

        // The view's selected state serves as the toggle flag: selected shows the reviewer line
        // tvPerpole, and unselected hides it again.
        requireViewBinding().tvZhedie.onClick {
            requireViewBinding().tvZhedie.isSelected = !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.setText("收起")
                requireViewBinding().tvPerpole.isVisible = true
            } else {
                requireViewBinding().tvZhedie.setText("展开")
                requireViewBinding().tvPerpole.isVisible = false
            }
        }

        // Sends the current tvUser text along with the id. The picked users come back in
        // onActivityResult under request code 1001.
        requireViewBinding().lySelectUser.onClick {

            val bundle = bundleOf(
                Pair("maintenance_allot_id", maintenance_allot_id),
                Pair("username", requireViewBinding().tvUser.text.toString().trim())
            )
            val intent = Intent(this@WaitingListDetailsActivity, SelectUserActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1001)
        }


        // Sends the currently shown date; the picked date comes back under request code 1003.
        requireViewBinding().lyData.onClick {

            val bundle = bundleOf(
                Pair("isSelect", true),
                Pair("date", requireViewBinding().tvQyDate.text)
            )
            val intent = Intent(this@WaitingListDetailsActivity, SelectUnlimitedDateActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1003)
        }
        // Serializes repairListBean to a JSON array and saves it with the allot id and the date
        // text. Only res_code 200 closes the screen, and any res_msg is toasted whether or not the
        // save succeeded.
        requireViewBinding().btnQr.onClick {
            val repairJson = GsonUtil.getGson().toJson(repairListBean)
            requireViewModel().appSaveMaintenanceUser(
                maintenance_allot_id!!,
                repairJson,
                requireViewBinding().tvQyDate.text.toString()
            ) {
                hideProgress()
                if (it.res_code == 200) {
                    finish()
                }
                it.res_msg?.let {
                    shortToast(it)
                }

            }

        }

    }

    /**
     * Fills every detail view from one loaded dispatch and decides whether the assignee can still
     * be changed.
     */
    private fun initData(mReportDetailsList: MaintenanceDispatchDean) {
        OssService(this@WaitingListDetailsActivity)
            .initOSSClient()

        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_dpd)

        requireViewBinding().tvName.setText(mReportDetailsList.water_station_name)

        requireViewBinding().tvBxNumber.text =
            "报修单号：" + mReportDetailsList.patrol_serial_number

        requireViewBinding().tvBxTime.text =
            "报修审核时间：" + mReportDetailsList.approval_date

        requireViewBinding().tvPerpole.text =
            "报修审核人员：" + mReportDetailsList.approval_person_name

        // Both start hidden and are shown below only when there is content text or there are
        // images.
        requireViewBinding().listItem.isVisible = false
        requireViewBinding().tvContent.isVisible = false
        // Levels 0 and 1 each have their own icon; every other value, negative ones included,
        // falls to the third icon.
        when (mReportDetailsList.repairs_level) {
            0 -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_di)
            }
            1 -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_bt_zhong)
            }
            else -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_gao)
            }
        }
        // 0：设备故障，1：水质异常，其他：其他故障
        when (mReportDetailsList.repairs_detail_type) {
            0 -> {
                // For example, attribute_name "X" gives "设备故障-X", and a null name gives just
                // "设备故障".
                requireViewBinding().tvStatusContent.text = "设备故障" +
                    (if (mReportDetailsList.attribute_name != null) "-" + mReportDetailsList.attribute_name else "")
            }

            1 -> {
                // A non-null name is shown with "情况" replaced by "异常"; for a null name the fixed
                // text is used. The else branch does the same but with "故障".
                requireViewBinding().tvStatusContent.setText(
                    if (mReportDetailsList.attribute_name != null) mReportDetailsList.attribute_name.replace(
                        "情况",
                        "异常"
                    ) else "水质异常"
                )
            }
            else -> {
                requireViewBinding().tvStatusContent.setText(
                    if (mReportDetailsList.attribute_name != null) mReportDetailsList.attribute_name.replace(
                        "情况",
                        "故障"
                    ) else "其他故障"
                )
            }

        }

        // Empty content leaves tvContent hidden, as set above.
        if (mReportDetailsList.repairs_content.length > 0) {
            requireViewBinding().tvContent.isVisible = true
            requireViewBinding().tvContent.setText(mReportDetailsList.repairs_content)

        }
        if (mReportDetailsList.repairs_img.isNotEmpty()) {
            requireViewBinding().listItem.isVisible = true

            // Three columns. The decoration adds 5dp on each side of every image, so two
            // neighbouring images end up 10dp apart.
            requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().listItem.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // 图片左右各留 5dp 间隔
                    outRect.left = 5.dp.toInt()

                    outRect.right = 5.dp.toInt()
                }
            })

            val adapter = GridImage2Adapter(
                this,
                mReportDetailsList.repairs_img
            )
            requireViewBinding().listItem.adapter = adapter

        }

        // Self-maintenance: the selector is disabled, and the assignee is fixed to
        // repairs_user_id, looked up in the maintenance user list.
        if (mReportDetailsList.is_maintenance_itself == 1) {
            // Cleared first so that the list holds only the user added by the query below.
            repairListBean.clear()

            requireViewBinding().ivSelectUser.isInvisible = true
            requireViewBinding().tvResult.isVisible = true
            requireViewBinding().lySelectUser.isEnabled = false

            requireViewBinding().tvResult.setText("自己维修")
            requireViewBinding().tvUser.setHint("")

            // Asynchronous. Each listed user whose id equals repairs_user_id is written to tvUser
            // and added to repairListBean. If none match, both stay empty, and the confirm button
            // can never be enabled.
            requireViewModel().appQueryMaintenanceUser(maintenance_allot_id!!) {
                it.user_list.forEachIndexed { index, user ->
                    if (user.user_id == mReportDetailsList.repairs_user_id) {
                        requireViewBinding().tvUser.setText(user.user_name)
                        repairListBean.add(
                            RepairListBeanItem(
                                user_id = user.user_id,
                                user_name = user.user_name
                            )
                        )
                    }
                }
            }
        } else {
            requireViewBinding().tvResult.isVisible = false
            requireViewBinding().ivSelectUser.isVisible = true
            requireViewBinding().lySelectUser.isEnabled = true
        }
        // Confirm starts disabled in both branches. Only onActivityResult can enable it, once both
        // the user text and the date text are non-empty.
        requireViewBinding().btnQr.isVisible = true
        requireViewBinding().btnQr.isEnabled = false
        requireViewBinding().btnQr.isSelected = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code must equal the request code; SelectUserActivity answers with 1001.
        if (requestCode == 1001 && resultCode == 1001) {
            val user = data?.getStringExtra("username")
            val aduitId = data?.getStringExtra("userid")
            requireViewBinding().tvUser.setText(user)

            repairListBean.clear()

            // Names and ids come back as parallel comma-separated strings and are paired by index.
            // For example, "A,B" with "7,9" gives the items (7, A) and (9, B).
            val userArray = user.toString().split(",")
            val aduitIdArray = aduitId.toString().split(",")
            for (k in userArray.indices) {
                repairListBean.add(RepairListBeanItem(aduitIdArray[k], userArray[k]))
            }

            // The user has just been set, so the date alone decides whether saving is allowed.
            if (requireViewBinding().tvQyDate.text.length > 0) {
                requireViewBinding().btnQr.isEnabled = true
                requireViewBinding().btnQr.isSelected = true
            } else {

                requireViewBinding().btnQr.isEnabled = false
                requireViewBinding().btnQr.isSelected = false
            }
        }
        // This mirrors the user branch: the date is set, and the user text decides whether the
        // button is enabled.
        if (requestCode == 1003 && resultCode == 1003) {
            val aduitsTime = data?.getStringExtra("date")

            requireViewBinding().tvQyDate.setText(aduitsTime)
            if (requireViewBinding().tvUser.text.length > 0) {
                requireViewBinding().btnQr.isEnabled = true
                requireViewBinding().btnQr.isSelected = true

            } else {
                requireViewBinding().btnQr.isEnabled = false
                requireViewBinding().btnQr.isSelected = false

            }
        }
    }

}
