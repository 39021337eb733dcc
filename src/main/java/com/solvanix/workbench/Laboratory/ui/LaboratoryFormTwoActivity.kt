/*
 * Collects the second page of laboratory readings for one water station and submits them together
 * with values passed in from the previous screen. onCreate caches the seven input fields and sets
 * up the title bar, then calls initEvent. initEvent attaches input watchers, the submit handler
 * and the result observer. Intent extras are read lazily on first use, which is at submit time. A
 * save result with res_code 200 closes this screen and LaboratoryFormFirstActivity.
 */
package com.solvanix.workbench.Laboratory.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.widget.MoneyTextWatcher
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.solvanix.workbench.Laboratory.aac.LaboratoryViewModel
import com.solvanix.workbench.databinding.ActivityLaboratoryFormTwoBinding

class LaboratoryFormTwoActivity : BaseViewModelActivity<ActivityLaboratoryFormTwoBinding, LaboratoryViewModel>(), TextWatcher {
    private var et_bod: EditText? = null
    private var et_zl: EditText? = null
    private var et_zd: EditText? = null
    private var et_ss: EditText? = null
    private var et_ph: EditText? = null
    private var et_dcgj: EditText? = null
    private var et_bz: EditText? = null
    /**
     * Missing string extras fall back to an empty string, so laboratoryDataSave never receives
     * null for these values.
     */
    private val water_station_id: String by lazy {
        intent.getStringExtra("water_station_id") ?: ""
    }
    private val water_station_name: String by lazy {
        intent.getStringExtra("water_station_name") ?: ""
    }
    private val date: String by lazy {
        intent.getStringExtra("date") ?: ""
    }
    private val time: String by lazy {
        intent.getStringExtra("time") ?: ""
    }
    /**
     * Defaults to 0 when the previous screen did not put let_flag into the intent.
     */
    private val let_flag: Int by lazy {
        intent.getIntExtra("let_flag", 0)
    }
    private val cod_valu: String by lazy {
        intent.getStringExtra("cod_valu") ?: ""
    }
    private val ammonia_nitrogen: String by lazy {
        intent.getStringExtra("ammonia_nitrogen") ?: ""
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this)
        // The fields must be assigned before initEvent runs, because initEvent skips any watcher
        // whose field is still null.
        et_bod = requireViewBinding().etBod
        et_zl = requireViewBinding().etZl
        et_zd = requireViewBinding().etZd
        et_ss = requireViewBinding().etSs
        et_ph =requireViewBinding().etPh
        et_dcgj = requireViewBinding().etDcgj
        et_bz = requireViewBinding().etBz
        requireViewBinding().tabLayout.tvBaseTitle.text = "化验室数据"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        initEvent()
    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick { returnPow() }

        if (et_bod != null) {
            et_bod!!.addTextChangedListener(MoneyTextWatcher(et_bod))
        }
        if (et_zl != null) {
            et_zl!!.addTextChangedListener(MoneyTextWatcher(et_zl))
        }
        if (et_zd != null) {
            et_zd!!.addTextChangedListener(MoneyTextWatcher(et_zd))
        }
        if (et_ss != null) {
            et_ss!!.addTextChangedListener(MoneyTextWatcher(et_ss))
        }
        if (et_ph != null) {
            // Only the pH field passes the extra argument 14 to MoneyTextWatcher; the other
            // numeric fields use the one-argument constructor.
            et_ph!!.addTextChangedListener(MoneyTextWatcher(et_ph,14))
        }
        if (et_dcgj != null) {
            et_dcgj!!.addTextChangedListener(MoneyTextWatcher(et_dcgj))
        }
        if (et_bz != null) {
            // The remark field is watched by the activity itself, which drives the character
            // counter in onTextChanged instead of numeric formatting.
            et_bz!!.addTextChangedListener(this)
        }
        requireViewBinding().btnQt.onClick {
            // Date and time are joined with one space into a single argument, so two empty extras
            // produce a single space. Every field value is trimmed before it is sent.
            requireViewModel().laboratoryDataSave(
                water_station_id,
                "$date $time",
                let_flag,
                cod_valu,
                ammonia_nitrogen,
                et_bod?.text.toString().trim(),
                et_zl?.text.toString().trim(),
                et_zd?.text.toString().trim(),
                et_ss?.text.toString().trim(),
                et_ph?.text.toString().trim(),
                et_dcgj?.text.toString().trim(),
                et_bz?.text.toString().trim())

        }
        // Each non-null result shows res_msg as a toast when it is present, whether or not the
        // save succeeded.
        requireViewModel().resultBean.observerNotNull {
            it.res_msg?.let { it1 -> shortToast(it1) }
            if (it.res_code == 200) {
                // Finishing the first form here means a successful save returns past both form
                // pages.
                LAN_CHUANG_APPLICATION.finishActivity(
                    LaboratoryFormFirstActivity::class.java,
                    LAN_CHUANG_APPLICATION.allActivity
                )
                finish()
            }
        }
    }

    /**
     * The back arrow and the system back button both end up here and close the screen without
     * saving.
     */
    private fun returnPow() {
        finish()
    }

    override fun onBackPressed() {
        returnPow()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s!!.isNotEmpty()) {
            // The counter shows the trimmed length against 100. For example, "  abc " displays
            // 3/100. It is only updated while the text is non-empty.
            requireViewBinding().tvNumber.text = "${s.toString().trim().length}/100"
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //DO NOTHING
    }

    override fun afterTextChanged(s: Editable?) {
        //DO NOTHING
    }
}
