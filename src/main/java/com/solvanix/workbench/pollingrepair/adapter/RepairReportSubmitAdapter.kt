/*
 * Binds each repair entry into a list row and reports the user's edits to a Handler given through
 * setmHandler. bindItem fills the title, icon and delete-button visibility from the entry,
 * restores both toggle groups from repairs_level and is_maintenance_itself, shows either an add
 * button or a nested image grid, and then wires the listeners. Clicks in the toggle groups go
 * through setGzStatus or setWxStatus into setGzData or setWxData, which write a code into the
 * entry and send message 10002. Text edits, delete taps and image-add requests send 10003, 10004
 * and 1000, with the row position in arg1. setmHandler must be called before any row is bound or
 * clicked, because every send dereferences the handler with !!.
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
import com.tordatia.baselibrary.widget.OppositePersonalFilter
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemEpairReportSubmitBinding
import com.solvanix.workbench.image.adapter.ImageListAdapter
import com.solvanix.workbench.image.ui.ImagePageActivity
import com.solvanix.workbench.pollingrepair.entity.RepairsBeans
import com.luck.picture.lib.listener.OnItemClickListener

/**
 * The activity serves as the context for the image grid's layout manager and adapter, and it
 * starts the image viewer.
 */
class RepairReportSubmitAdapter(
    private val activity: AppCompatActivity,
) : BaseAdapter<RepairsBeans>(false) {
    /**
     * Shared by every row and by each nested ImageListAdapter. It stays null until setmHandler is
     * called, and any send before then throws NullPointerException because of !!.
     */
    private var mHandler: Handler? = null

    /**
     * Overwritten by each bind of a row that has images, so it holds only the grid adapter of the
     * last such row bound.
     */
    private var mAdapter: ImageListAdapter? = null

    /**
     * Makes the three views a single-choice group: the clicked view becomes selected and disabled
     * so it can't be clicked again, the other two become unselected and enabled, and the choice is
     * then saved into the entry.
     */
    private fun setGzStatus(
        tvDi: TextView,
        tvZhong: TextView,
        tvGao: TextView,
        data: RepairsBeans,
    ) {
        tvDi.onClick {
            //tvDi，tvZhong，tvGao中只能有一个是选中
            tvDi.isSelected = true
            // Derived from tvDi, which was just set to true, so this is always false; the other
            // two handlers follow the same pattern.
            tvZhong.isSelected = !tvDi.isSelected
            tvGao.isSelected = !tvDi.isSelected
            tvDi.isEnabled = false
            tvZhong.isEnabled = true
            tvGao.isEnabled = true
            setGzData(tvDi, tvZhong, tvGao, data)
        }

        tvZhong.onClick {
            //tvDi，tvZhong，tvGao中只能有一个是选中
            tvZhong.isSelected = true
            tvDi.isSelected = !tvZhong.isSelected
            tvGao.isSelected = !tvZhong.isSelected
            tvZhong.isEnabled = false
            tvDi.isEnabled = true
            tvGao.isEnabled = true
            setGzData(tvDi, tvZhong, tvGao, data)
        }
        tvGao.onClick {
            //tvDi，tvZhong，tvGao中只能有一个是选中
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
     * Maps the selected view to repairs_level: tvDi gives "0", tvZhong "1" and tvGao "2". If none
     * is selected, the level keeps its previous value. It then sends empty message 10002, which
     * carries no row position.
     */
    private fun setGzData(
        tvDi: TextView,
        tvZhong: TextView,
        tvGao: TextView,
        data: RepairsBeans
    ) {
        if (tvDi.isSelected) {
            data.repairs_level = "0"
        }
        if (tvZhong.isSelected) {
            data.repairs_level = "1"
        }
        if (tvGao.isSelected) {
            data.repairs_level = "2"
        }
        mHandler!!.sendEmptyMessage(10002)
    }

    /**
     * Two-view version of the same group: the clicked view's selection is flipped and the other
     * view gets the opposite value.
     */
    private fun setWxStatus(
        tvFou: TextView,
        tvShi: TextView,
        data: RepairsBeans
    ) {
        tvFou.onClick {
            //tvFou，tvShi中只能有一个是选中
            tvFou.isSelected = !tvFou.isSelected
            tvShi.isSelected = !tvFou.isSelected
            tvFou.isEnabled = false
            tvShi.isEnabled = true
            setWxData(tvFou, tvShi, data)
        }

        tvShi.onClick {
            //tvFou，tvShi中只能有一个是选中
            tvShi.isSelected = !tvShi.isSelected
            tvFou.isSelected = !tvShi.isSelected
            tvShi.isEnabled = false
            tvFou.isEnabled = true
            setWxData(tvFou, tvShi, data)
        }

    }

    /**
     * tvFou gives is_maintenance_itself "0" and tvShi gives "1"; then 10002 is sent, as in
     * setGzData.
     */
    private fun setWxData(
        tvFou: TextView,
        tvShi: TextView,
        data: RepairsBeans
    ) {
        if (tvFou.isSelected) {
            data.is_maintenance_itself = "0"
        }
        if (tvShi.isSelected) {
            data.is_maintenance_itself = "1"
        }
        mHandler!!.sendEmptyMessage(10002)
    }

    /**
     * Every row, and each image grid adapter created after this call, sends its messages to this
     * handler; passing null makes those sends throw.
     */
    fun setmHandler(handler: Handler?) {
        mHandler = handler
    }

    override fun bindItem(data: RepairsBeans, holder: BaseViewHolder, position: Int) {
        // Stops the RecyclerView from handing this holder to another entry while the flag is set.
        holder.setIsRecyclable(false)
        val binding = ItemEpairReportSubmitBinding.bind(holder.itemView)
        // Chooses the title and repairs_detail_type from attribute_name. The two fixed attribute
        // values give "1" and "2", each with its own title, and any other name gives "0" with the
        // name appended to a prefix. Binding writes this type into the entry, and the icon is the
        // same in all three cases.
        when {
            data.attribute_name == "水质情况" -> {
                binding.tvTitile.text = "水质故障"
                data.repairs_detail_type = "1"
                binding.ivImg.setImageResource(R.mipmap.ic_shuizhi)
            }
            data.attribute_name == "其他情况" -> {
                binding.tvTitile.text = "其他故障"
                data.repairs_detail_type = "2"
                binding.ivImg.setImageResource(R.mipmap.ic_shuizhi)
            }
            else -> {
                binding.tvTitile.text = "设备故障-" + data.attribute_name
                data.repairs_detail_type = "0"
                binding.ivImg.setImageResource(R.mipmap.ic_shuizhi)
            }
        }
        if (data.isDelete) {
            binding.tvDelet.visibility = View.VISIBLE
        } else {
            binding.tvDelet.visibility = View.GONE
        }
                //描述
        binding.etContent.setText("")
        // detail_remark must be non-null or !! throws; an empty remark leaves the field as cleared
        // by the previous line.
        if (data.detail_remark!!.isNotEmpty()) {
            binding.etContent.setText(data.detail_remark)
        }
        val filter = OppositePersonalFilter()
        val maxLengthFilter = InputFilter.LengthFilter(100)
        // Replaces any earlier filters. OppositePersonalFilter runs first, and the length filter
        // then caps typed or pasted text at 100 characters.
        binding.etContent.filters = arrayOf(filter, maxLengthFilter)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every change and sends 10003 with the bind-time position in arg1 and the
            // trimmed text in obj; for example, a field holding "ab " sends "ab".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val message = mHandler!!.obtainMessage()
                message.what = 10003
                message.arg1 = position
                message.obj = binding.etContent.text.toString().trim()
                mHandler!!.sendMessage(message)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Sends 10004 with the bind-time position in arg1; the entry itself is not removed here.
        binding.tvDelet.onClick {
            val message = mHandler!!.obtainMessage()
            message.what = 10004
            message.arg1 = position
            mHandler!!.sendMessage(message)
        }
        //tvDi，tvZhong，tvGao中只能有一个是选中
        binding.tvDi.isSelected = false
        binding.tvZhong.isSelected = false
        binding.tvGao.isSelected = false
        binding.tvFou.isSelected = false
        binding.tvShi.isSelected = false
        // A code outside "0" to "2", such as "-1", leaves the group with nothing selected.
        if (data.repairs_level != "-1") {
            when (data.repairs_level) {
                "0" -> binding.tvDi.isSelected = true
                "1" -> binding.tvZhong.isSelected = true
                "2" -> binding.tvGao.isSelected = true
            }

        }
        if (data.is_maintenance_itself != "-1") {
            when (data.is_maintenance_itself) {
                "0" -> {
                    binding.tvFou.isSelected = true
                }
                "1" -> {
                    binding.tvShi.isSelected = true
                }
            }
        }
        // A null or empty list shows only the add button. Otherwise the grid is shown and add
        // requests come from ImageListAdapter's callback; both paths send 1000 with the row
        // position.
        if (data.imageListUrl.isNullOrEmpty()) {
            binding.imageList.visibility = View.INVISIBLE
            binding.ivAdd.visibility = View.VISIBLE
            binding.ivAdd.onClick {
                val message = mHandler!!.obtainMessage()
                message.what = 1000
                message.arg1 = position
                mHandler!!.sendMessage(message)
            }
        } else {
            binding.imageList.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.GONE
            // Lays the row's images out in three columns.
            binding.imageList.layoutManager = GridLayoutManager(activity, 3)
            mAdapter = ImageListAdapter(activity, data.imageListUrl, position,
                object : ImageListAdapter.onAddPicClickListener {
                    override fun onAddPicClick() {
                        val message = mHandler!!.obtainMessage()
                        message.what = 1000
                        message.arg1 = position
                        mHandler!!.sendMessage(message)
                    }
                })
            // Passes the same handler down so the grid adapter can send its own messages.
            mAdapter!!.setmHandler(mHandler)
            binding.imageList.adapter = mAdapter
            mAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                // Here position is the tapped image's index, which shadows the row position. It
                // and the full URL list go to ImagePageActivity as image_index and image_urls, and
                // the cast needs imageListUrl to be an ArrayList at runtime or it throws
                // ClassCastException.
                override fun onItemClick(view: View, position: Int) {
                    val intent = Intent()
                    intent.setClass(activity, ImagePageActivity::class.java)
                    intent.putExtra("image_index", position)
                    intent.putExtra("image_urls", data.imageListUrl as ArrayList<String>)
                    activity.startActivity(intent)
                }
            })
        }

        // Wired last, after the selection state is restored, so the click handlers start from the
        // entry's stored choice.
        setGzStatus(binding.tvDi, binding.tvZhong, binding.tvGao, data)
        setWxStatus(binding.tvFou, binding.tvShi, data)
    }
}
