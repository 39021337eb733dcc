/*
 * Shows the details of one laboratory record. onCreate sets up the title bar and back icon, then
 * calls initData. initData asks the view model to load the record whose id came from the intent,
 * and observes laboratoryDetailsBean to fill the text views. Two values, COD and ammonia nitrogen,
 * show an indicator image when their overproof_flag is set. The other fields go through
 * setTextData, which shows "--" in place of an empty string.
 */
package com.solvanix.workbench.Laboratory.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.Laboratory.aac.LaboratoryViewModel
import com.solvanix.workbench.databinding.ActivityLaboratoryDetailsBinding

class LaboratoryDetailsActivity :
    BaseViewModelActivity<ActivityLaboratoryDetailsBinding, LaboratoryViewModel>() {

    /**
     * Read lazily, on first use in initData. If the extra is missing, the id becomes an empty
     * string, and that empty id is still sent to laboratoryDataView.
     */
    private val laboratory_data_id by lazy {
        intent.getStringExtra("laboratory_data_id") ?: ""
    }

    private fun initData() {
        // The load is requested first. The loaded details then reach the lambda below as it.
        requireViewModel().laboratoryDataView(laboratory_data_id)
        observerNotNull(requireViewModel().laboratoryDetailsBean) {
            requireViewBinding().tvName.text = it.laboratoryData.water_station_name
            requireViewBinding().tvPerpole.text =
                "记录人员：${it.laboratoryData.user_realname}"
            requireViewBinding().tvJltime.text =
                "记录时间：${it.laboratoryData.create_time}"
            requireViewBinding().tvQyTime.text = it.laboratoryData.laboratory_time
            requireViewBinding().tvJc.text = it.laboratoryData.let_flag
            requireViewBinding().tvCod.text = it.laboratoryData.cod_value.value
            if (it.laboratoryData.cod_value.overproof_flag) {
                requireViewBinding().ivCod.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's layout space, so the row does not shift between
                // flagged and unflagged values.
                requireViewBinding().ivCod.visibility = View.INVISIBLE
            }
            requireViewBinding().tvAd.text = it.laboratoryData.ammonia_nitrogen.value
            if (it.laboratoryData.ammonia_nitrogen.overproof_flag) {
                requireViewBinding().ivAd.visibility = View.VISIBLE
            } else {
                requireViewBinding().ivAd.visibility = View.INVISIBLE
            }
            setTextData(it.laboratoryData.bod_value, requireViewBinding().tvBod)
            setTextData(it.laboratoryData.phosphorus, requireViewBinding().tvZl)
            setTextData(it.laboratoryData.nitrogen, requireViewBinding().tvZd)
            setTextData(it.laboratoryData.escherichia_coli, requireViewBinding().tvDcgj)
            setTextData(it.laboratoryData.ss_value, requireViewBinding().tvSs)
            setTextData(it.laboratoryData.ph_value, requireViewBinding().tvPh)
            setTextData(it.laboratoryData.laboratory_remak, requireViewBinding().tvBz)
        }
    }
    /**
     * The check does not trim whitespace. For example, "" becomes "--", but " " is shown as it is.
     */
    private fun setTextData(s:String,view:TextView){
        if (s.isEmpty()){
            view.text = "--"
        }else{
            view.text = s
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text = "化验室数据"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        initData()
        // Without this handler, the visible back icon would do nothing.
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
    }
}
