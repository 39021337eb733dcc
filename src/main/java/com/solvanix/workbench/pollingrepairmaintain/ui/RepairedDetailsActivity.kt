/*
 * Shows the details of one repaired maintenance order and lets the user send it back for another
 * repair. onCreate reads the order id from the launching intent and asks the view model for the
 * details. The callback stores the bean and fills the views through initData. Click handlers are
 * wired right after the request, so they can run before the bean arrives; that is why the expand
 * toggle reads the stored bean through a null-safe check. initData sets texts, status icons and
 * two three-column photo grids whose adapters share one OSS client.
 */
package com.solvanix.workbench.pollingrepairmaintain.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.getDp
import com.tordatia.baselibrary.ktx.gone
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.visible
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityRepairedDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter
import com.solvanix.workbench.maintenanceaudit.aac.PollingrepairmaintainViewModel
import com.solvanix.workbench.pollingrepairmaintain.entity.PollingrepairmaintainDetailsBean

class RepairedDetailsActivity : BaseViewModelActivity<ActivityRepairedDetailsBinding, PollingrepairmaintainViewModel>() {
    /**
     * Read lazily on first access, which happens in onCreate once the intent is available; the
     * same value is forwarded to the second-repair screen.
     */
    private val maintenance_allot_id: String? by lazy { intent.getStringExtra("maintenance_allot_id") } // id
    /**
     * Stays null until the view model callback runs; the toggle handler treats null like an
     * unapproved order and keeps the audit rows hidden.
     */
    private var mReportDetailsList: PollingrepairmaintainDetailsBean? = null  // 详情
 
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text = "维修处理"
  
        // The callback receives the loaded details; the bean is stored before initData so the
        // toggle handler can read approval_state later.
        requireViewModel().appMaintenanceDetails(maintenance_allot_id!!) {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        initEvent()
    }
    //初始化事件
    private fun initEvent() {


        requireViewBinding().tabLayout.ivBaseLeft.visible()
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        // The view's selected state serves as the expanded flag, and each tap flips it before the
        // branch below reads it.
        requireViewBinding().tvZhedie.onClick {
            requireViewBinding().tvZhedie.isSelected=!requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvShTime.visibility = View.VISIBLE
                requireViewBinding().tvShPeople.visibility = View.VISIBLE
                requireViewBinding().tvSjTime.visibility = View.VISIBLE
                // With a null bean the safe call yields null, and null == true is false, so the
                // audit rows stay hidden until details arrive.
                if (mReportDetailsList?.let { it.approval_state != "0" } == true) {
                    requireViewBinding().tvWxshTime.visibility = View.VISIBLE
                    requireViewBinding().tvWxshPeople.visibility = View.VISIBLE
                }
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvShTime.visibility = View.GONE
                requireViewBinding().tvShPeople.visibility = View.GONE
                requireViewBinding().tvSjTime.visibility = View.GONE
                // Collapsing hides all five rows without checking approval_state; hiding rows that
                // were never shown has no visible effect.
                requireViewBinding().tvWxshTime.visibility = View.GONE
                requireViewBinding().tvWxshPeople.visibility = View.GONE
            }
        }
        requireViewBinding().btnQr.onClick {
            //再次维修
            val bundle = bundleOf("maintenance_allot_id" to maintenance_allot_id)
            val intent = Intent(this@RepairedDetailsActivity, AgainRepairedDetailsActivity::class.java)
            intent.putExtras(bundle)
            // Request code 1001 tags the result coming back from the second-repair screen.
            startActivityForResult(intent, 1001)
        }

    }
    //初始化数据
    private fun initData(bean: PollingrepairmaintainDetailsBean) {
        // One client is created per initData call and passed to both grid adapters, so it is
        // initialised before any adapter is built.
        val ossService = OssService(this)
        ossService.initOSSClient()

        requireViewBinding().tvPerpole.visible()

        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_ywx)
        requireViewBinding().tvName.text = bean.water_station_name
        requireViewBinding().tvBxNumber.text = "维修单号：${bean.patrol_serial_number}"
        requireViewBinding().tvBxTime.text = "派单时间：${bean.maintenance_allot_time}"
        requireViewBinding().tvPerpole.text = "派单人员：${bean.maintenance_allot_user_name}"
        requireViewBinding().tvShTime.text = "维修结点时间：${bean.dispose_end_time}"
        requireViewBinding().tvSjTime.text = "实际维修时间：${bean.dispose_maintenance_time}"
        requireViewBinding().tvShPeople.text = "维修人员：${bean.maintenance_user_name}"
        // These two texts are filled only under the same approval_state condition the toggle uses
        // to show their rows.
        if (bean.approval_state != "0") {
            requireViewBinding().tvWxshTime.text = "维修审核时间：${bean.maintian_approval_date}"
            requireViewBinding().tvWxshPeople.text = "维修审核人员：${bean.maintian_approval_name}"
        }



        // Optional sections start hidden and are shown below only when their data is present;
        // btnQr reappears only for audit state "1".
        requireViewBinding().listItem.gone()
        requireViewBinding().tvContent.gone()
        requireViewBinding().imageList.gone()
        requireViewBinding().btnQr.gone()

        // approval_state "0" gives the gray pending icon; otherwise maintian_approval_state picks
        // the icon, and a value outside "0", "1" and "2" leaves ivStatus1 unchanged.
        if (bean.approval_state == "0") {
            requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_dsh_gray)
        } else {
            when (bean.maintian_approval_state) {
                "0" -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_tg)
                }

                "1" -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_bh)
                    requireViewBinding().btnQr.visible()
                }

                "2" -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_wtg)
                }
            }
        }

        // Only 0 and 1 map to their own icons; every other level, such as 2, 7 or -1, falls to the
        // high icon.
        when (bean.repairs_level) {
            0 -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_di) //低
            }

            1 -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_bt_zhong) //中
            }

            else -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_gao) //高
            }
        }

        // Types 0 and 1 show a fixed category, with "-" and the attribute appended when one is
        // present; for example, attribute "X" gives "设备故障-X".
        when (bean.repairs_detail_type) {
            0 -> {
                requireViewBinding().tvStatusContent.text = "设备故障" +
                    (if (bean.attribute_name != null) "-" + bean.attribute_name else "")

            }

            1 -> {
                requireViewBinding().tvStatusContent.text = "水质异常" +
                    (if (bean.attribute_name != null) "-" + bean.attribute_name else "")
            }

            else -> {
                // Other types show the attribute with "情况" replaced by "故障", for example "水位情况"
                // becomes "水位故障"; a null attribute shows "其他故障".
                requireViewBinding().tvStatusContent.text = if (bean.attribute_name != null) "" + bean.attribute_name.replace("情况", "故障") else "其他故障"
            }
        }
        if (bean.repairs_content.isNotEmpty()) {
            requireViewBinding().tvContent.visible()
            requireViewBinding().tvContent.text=bean.repairs_content
        }

        // tvWxContent is not hidden earlier in this method, so an empty maintenance_content leaves
        // its text and visibility as they already were.
        if (bean.maintenance_content.isNotEmpty()) {
            requireViewBinding().tvWxContent.visible()
            requireViewBinding().tvWxContent.text=bean.maintenance_content
        }
        if (bean.repairs_img.isNotEmpty()) {
            requireViewBinding().listItem.visible()
            // The reported-fault photos are laid out three per row.
            requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().listItem.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Each cell gets 5 dp converted to pixels on both sides, so adjacent
                        // photos end up 10 dp apart.
                        outRect.left = getDp(5).toInt()
                        outRect.right = getDp(5).toInt()
                    }
                })
            var adapter = GridImageAdapter(this, bean.repairs_img, ossService)
            requireViewBinding().listItem.adapter = adapter
        }
        // The maintenance photos use the same grid and spacing as the fault photos, with their own
        // adapter over the shared OSS client.
        if (bean.maintenance_img.isNotEmpty()) {
            requireViewBinding().imageList.visible()
            requireViewBinding().imageList.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().imageList.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = getDp(5).toInt()
                        outRect.right = getDp(5).toInt()
                    }
                })
            var adapter = GridImageAdapter(this, bean.maintenance_img, ossService)
            requireViewBinding().imageList.adapter = adapter
        }
    }

}
