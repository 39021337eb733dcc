/*
 * Binds one LaboratoryList record to a list row, filling the item's text views straight from the
 * record's fields. It numbers rows from 1 and shows "--" for the optional measurements when they
 * are null, and for the remark when it is null or empty. Each call sets every view in the row.
 */
package com.solvanix.workbench.sitedetails.adapter

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.solvanix.workbench.databinding.ItemFragmentLaboratoryDataBinding
import com.solvanix.workbench.sitedetails.entity.LaboratoryList

class LaboratoryDataAdapter: BaseAdapter<LaboratoryList>(false) {
    override fun bindItem(data: LaboratoryList, holder: BaseViewHolder, position: Int) {
        // Wraps the already inflated item view on every bind, so the row layout must be the one
        // this binding class was generated for.
        val viewBinding = ItemFragmentLaboratoryDataBinding.bind(holder.itemView)
        viewBinding.tvFbTime.text = "记录时间：${data.create_time}"
        viewBinding.tvFbPer.text = "记录人员：${data.assay_user_name}"
        viewBinding.tvCyTime.text = data.laboratory_time
        viewBinding.tvJqc.text = data.let_flag_value
        // These two values are shown without a "--" fallback, unlike the fields checked below.
        viewBinding.tvCod.text = data.cod_value.toString()
        viewBinding.tvAd.text = data.ammonia_nitrogen.toString()
        // The position is zero-based, so the first row reads 1.
        viewBinding.tvNumber.text = (position+1).toString()
        // Both branches set the text, so a reused row view never keeps the previous record's
        // value; for example, a null bod_value shows "--".
        if (data.bod_value != null){
            viewBinding.tvBod.text = data.bod_value.toString()
        }else{
            viewBinding.tvBod.text = "--"
        }
        if (data.nitrogen != null){
            viewBinding.tvZd.text = data.nitrogen.toString()
        }else{
            viewBinding.tvZd.text = "--"
        }
        if (data.phosphorus != null){
            viewBinding.tvZl.text = data.phosphorus.toString()
        }else{
            viewBinding.tvZl.text = "--"
        }
        if (data.ss_value != null){
            viewBinding.tvSs.text = data.ss_value.toString()
        }else{
            viewBinding.tvSs.text = "--"
        }
        if (data.ph_value != null){
            viewBinding.tvPh.text = data.ph_value.toString()
        }else{
            viewBinding.tvPh.text = "--"
        }
        if (data.escherichia_coli != null){
            viewBinding.tvDcgj.text = data.escherichia_coli.toString()
        }else{
            viewBinding.tvDcgj.text = "--"
        }
        // The remark also falls back to "--" for an empty string, not just null.
        if (!data.laboratory_remak.isNullOrEmpty()){
            viewBinding.tvBz.text = data.laboratory_remak
        }else{
            viewBinding.tvBz.text = "--"
        }
    }
}
