/*
 * Binds each repair-report row: a title and icon picked from the attribute name, an editable
 * description, a delete button, selectors for repair level and self-maintenance, and a grid of
 * images or an add-image button. Edits are written back to the row's RepairsAgainDetails, or
 * reported as Handler messages whose arg1 carries the row position. The handler must be set
 * through setmHandler before any row is touched, because every send dereferences it with !!.
 */
package com.solvanix.workbench.pollingrepair.adapter

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.oss.OssService
import com.tordatia.baselibrary.widget.OppositePersonalFilter
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemEpairReportSubmitBinding
import com.solvanix.workbench.image.adapter.ImageList2Adapter
import com.solvanix.workbench.image.ui.ImagePageActivity
import com.solvanix.workbench.pollingrepair.entity.RepairsAgainDetails
import com.luck.picture.lib.listener.OnItemClickListener

/**
 * activity is the context for the image grid's layout manager and the starter of the image viewer;
 * ossService is only passed on to ImageList2Adapter.
 */
class RepairReportAgainSubmitAdapter(
    private val activity: AppCompatActivity,
    private val ossService: OssService,
) : BaseAdapter<RepairsAgainDetails>(false) {

    /**
     * Shared by all rows and by the image adapters, which receive the same instance in bindItem.
     */
    private var mHandler: Handler? = null

    /**
     * Reassigned on every bind of a row with images, so it refers to the image adapter of the most
     * recently bound such row.
     */
    private var mAdapter: ImageList2Adapter? = null

    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    /**
     * Restores every view from data first, then attaches the listeners that write user choices
     * back into the same data object.
     */
    override fun bindItem(
        data: RepairsAgainDetails,
        holder: BaseViewHolder,
        position: Int
    ) {
        holder.setIsRecyclable(false)
        val viewBinding = ItemEpairReportSubmitBinding.bind(holder.itemView)
        // Two specific names map to fixed titles; any other non-null name is appended after a
        // prefix, and null gets the same title as the first case. Every branch sets the same icon.
        if (data.attribute_name!=null){
            when (data.attribute_name){
                "其他情况" ->{
                    viewBinding.tvTitile.text =  "其他故障"
                    viewBinding.ivImg.setImageResource(R.mipmap.ic_shuizhi)
                }
                "水质情况" -> {
                    viewBinding.tvTitile.text =  "水质故障"
                    viewBinding.ivImg.setImageResource(R.mipmap.ic_shuizhi)
                }
                else -> {
                    viewBinding.tvTitile.text = "设备故障-${data.attribute_name}"
                    viewBinding.ivImg.setImageResource(R.mipmap.ic_shuizhi)

                }
            }
        }else {
            viewBinding.tvTitile.text =  "其他故障"
            viewBinding.ivImg.setImageResource(R.mipmap.ic_shuizhi)
        }


        // Cleared first so a row with empty content shows no text; repairs_content must not be
        // null.
        viewBinding.etContent.setText("")
        if (data.repairs_content!!.isNotEmpty()) {
            viewBinding.etContent.setText(data.repairs_content)
        }
        // Input passes OppositePersonalFilter, then is capped at 100 characters.
        viewBinding.etContent.filters =
            arrayOf(OppositePersonalFilter(), InputFilter.LengthFilter(100))
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Sends the whole trimmed text, not the changed span, so the handler can overwrite the
            // stored value each time.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val msg = mHandler!!.obtainMessage()
                msg.what = 10003
                msg.arg1 = position // 这个参数为条目的位置
                msg.obj = viewBinding.etContent.text.toString().trim()
                mHandler!!.sendMessage(msg)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        if (data.isDelete) {
            viewBinding.tvDelet.visibility = (View.VISIBLE)
        } else viewBinding.tvDelet.visibility = (View.GONE)
        //重置所有状态
        viewBinding.tvDi.isSelected = false
        viewBinding.tvZhong.isSelected = false
        viewBinding.tvGao.isSelected = false
        viewBinding.tvFou.isSelected = false
        viewBinding.tvShi.isSelected = false
        // Level 0, 1 and 2 select tvDi, tvZhong and tvGao respectively; any other value leaves all
        // three unselected.
        when (data.repairs_level) {
            0 -> {
                viewBinding.tvDi.isSelected = true
            }
            1 -> {
                viewBinding.tvZhong.isSelected = true
            }
            2 -> {
                viewBinding.tvGao.isSelected = true
            }
        }
        // 0 selects tvFou and 1 selects tvShi; other values leave both unselected.
        when (data.is_maintenance_itself) {
            0 -> {
                viewBinding.tvFou.isSelected = true
            }
            1 -> {
                viewBinding.tvShi.isSelected = true
            }
        }
        // Only reports the position with code 10004; this adapter removes nothing itself.
        viewBinding.tvDelet.onClick {
            val msg = mHandler!!.obtainMessage()
            msg.what = 10004
            msg.arg1 = position // 这个参数为条目的位置
            mHandler!!.sendMessage(msg)
        }
        // repairs_img must not be null; a non-empty list shows a three-column grid in place of the
        // add button.
        if (data.repairs_img!!.isNotEmpty()) {
            viewBinding.imageList.visibility = (View.VISIBLE)
            viewBinding.ivAdd.visibility = (View.GONE)
            viewBinding.imageList.layoutManager = GridLayoutManager(activity, 3)

            // The add callback sends code 1000 with the row position, the same message as ivAdd in
            // the empty case.
            mAdapter = ImageList2Adapter(activity, data.repairs_img, position, ossService, object : ImageList2Adapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    val msg = mHandler!!.obtainMessage()
                    msg.what = 1000
                    msg.arg1 = position // 这个参数为条目的位置
                    mHandler!!.sendMessage(msg)
                }
            })

            mAdapter!!.setmHandler(mHandler)
            viewBinding.imageList.adapter = mAdapter
            // Here position is the tapped image's index, not the row's; the cast requires
            // repairs_img to be a java.util.ArrayList at runtime.
            mAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    val intent = Intent()
                    intent.setClass(activity, ImagePageActivity::class.java)
                    intent.putExtra("image_index", position)
                    intent.putExtra("image_urls", data.repairs_img as java.util.ArrayList<String>)
                    activity.startActivity(intent)
                }

            })
        } else {
            // INVISIBLE keeps the grid's space in the layout while ivAdd is shown.
            viewBinding.imageList.visibility = (View.INVISIBLE)
            viewBinding.ivAdd.visibility = (View.VISIBLE)

            viewBinding.ivAdd.onClick {
                val msg = mHandler!!.obtainMessage()
                msg.what = 1000
                msg.arg1 = position // 这个参数为条目的位置
                mHandler!!.sendMessage(msg)

            }
        }


        // Runs after the selection state is restored, so restoring does not trigger any
        // write-back.
        setGzStatus(viewBinding.tvDi, viewBinding.tvZhong, viewBinding.tvGao, data)
        setWxStatus(viewBinding.tvFou, viewBinding.tvShi, data)
    }

    /**
     * Copies the selected selector's level into data; if several were selected, the later check
     * wins. Then sends empty message 10002.
     */
    private fun setGzData(
        tvDi: TextView,
        tvZhong: TextView,
        tvGao: TextView,
        data: RepairsAgainDetails
    ) {
        if (tvDi.isSelected) {
            data.repairs_level = 0
        }
        if (tvZhong.isSelected) {
            data.repairs_level = 1
        }
        if (tvGao.isSelected) {
            data.repairs_level = 2
        }
        mHandler!!.sendEmptyMessage(10002)
    }

    /**
     * Each click selects the tapped view, deselects the other two and disables only the tapped
     * one. For example, tapping tvGao sets repairs_level to 2 and sends 10002; tapping it again
     * does nothing until another level is chosen.
     */
    private fun setGzStatus(
        tvDi: TextView,
        tvZhong: TextView,
        tvGao: TextView,
        data: RepairsAgainDetails
    ) {
        tvDi.onClick {
            tvDi.isSelected = true
            tvZhong.isSelected = !tvDi.isSelected
            tvGao.isSelected = !tvDi.isSelected
            tvDi.isEnabled = false
            tvZhong.isEnabled = true
            tvGao.isEnabled = true
            setGzData(tvDi, tvZhong, tvGao, data)
        }

        tvZhong.onClick {
            tvZhong.isSelected = true
            tvDi.isSelected = !tvZhong.isSelected
            tvGao.isSelected = !tvZhong.isSelected
            tvZhong.isEnabled = false
            tvDi.isEnabled = true
            tvGao.isEnabled = true
            setGzData(tvDi, tvZhong, tvGao, data)

        }

        tvGao.onClick {
            tvGao.isSelected = true
            tvDi.isSelected = !tvGao.isSelected
            tvZhong.isSelected = !tvGao.isSelected
            tvGao.isEnabled = false
            tvDi.isEnabled = true
            tvZhong.isEnabled = true
            setGzData(tvDi, tvZhong, tvGao, data)
        }
    }

    /**
     * Writes 0 or 1 from whichever view is selected, leaves the value unchanged if neither is
     * selected, then sends 10002.
     */
    private fun setWxData(
        tvFou: TextView,
        tvShi: TextView,
        data: RepairsAgainDetails
    ) {

        if (tvFou.isSelected) {
            data.is_maintenance_itself = 0
        }
        if (tvShi.isSelected) {
            data.is_maintenance_itself = 1
        }
        mHandler!!.sendEmptyMessage(10002)
    }

    /**
     * A tap flips the tapped view's selection and gives the other view the opposite state. For
     * example, with tvShi selected, tapping tvFou selects tvFou, clears tvShi, stores 0 and
     * disables tvFou.
     */
    private fun setWxStatus(
        tvFou: TextView,
        tvShi: TextView,
        data: RepairsAgainDetails
    ) {
        tvFou.onClick {
            tvFou.isSelected = !tvFou.isSelected
            tvShi.isSelected = !tvFou.isSelected
            tvFou.isEnabled = false
            tvShi.isEnabled = true
            setWxData(tvFou, tvShi, data)
        }

        tvShi.onClick {
            tvShi.isSelected = !tvShi.isSelected
            tvFou.isSelected = !tvShi.isSelected
            tvShi.isEnabled = false
            tvFou.isEnabled = true
            setWxData(tvFou, tvShi, data)
        }


    }
}
