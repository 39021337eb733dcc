/*
 * Collects the first page of a laboratory report: a water station, a sampling date and time, a
 * two-way flag and two numeric readings. Station, date and time come back from picker activities
 * started for result with codes 1001 to 1003. Each change to the inputs or the flag reruns
 * showBtn, which decides whether the next button can be used. Pressing it sends all values as
 * extras to LaboratoryFormTwoActivity. With isReturn set, the same extra keys are read back to
 * refill the form, and both back actions ask for confirmation before finishing.
 */
package com.solvanix.workbench.Laboratory.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.widget.MoneyValueFilter
import com.tordatia.baselibrary.widget.dialog.ShowDialog
import com.solvanix.workbench.Laboratory.aac.LaboratoryViewModel
import com.solvanix.workbench.databinding.ActivityLaboratoryFormFirstBinding

/**
 * 化验室数据上报界面首页面一
 */
class LaboratoryFormFirstActivity : BaseViewModelActivity<ActivityLaboratoryFormFirstBinding, LaboratoryViewModel>(),  TextWatcher {

    /**
     * Set by the screen that starts this page to refill it; the lazy extras below are only read
     * when this is true, and they use the same keys the next button writes.
     */
    private val isReturn: Boolean by lazy { intent.getBooleanExtra( "isReturn", false ) }

    private val mWater_station_id: String by lazy { intent.getStringExtra( "water_station_id" ) ?: "" }
    private val mWater_station_name: String by lazy { intent.getStringExtra( "water_station_name" ) ?: "" }
    private val mDate: String by lazy { intent.getStringExtra( "date" ) ?: "" }
    private val mTime: String by lazy { intent.getStringExtra( "time" ) ?: "" }
    /**
     * Defaults to 0 when the extra is missing, which showBtn treats as no choice made.
     */
    private val mLet_flag:Int by lazy { intent.getIntExtra( "let_flag",0 ) }
    private val mCod_valu: String by lazy { intent.getStringExtra( "cod_valu" ) ?: "" }
    private val mAmmonia_nitrogen: String by lazy { intent.getStringExtra( "ammonia_nitrogen" ) ?: "" }

    /**
     * Working copies of the station and flag, updated by picker results and the two toggle images
     * and sent on by the next button.
     */
    private var water_station_id: String = ""
    private var water_station_name: String = ""
    /**
     * 0 means neither image is chosen yet, 1 means ivJk and 2 means ivCk.
     */
    private var let_flag: Int = 0

    private fun initData() {
        // Starts disabled; only showBtn or the restore branch below turns it on.
        requireViewBinding(  ).btnNext.isEnabled=false
        requireViewModel(  ).getWaterStationList(  )

        requireViewBinding(  ).lyData.onClick {
            // Strips the placeholder so the date screen gets an empty string or the date chosen
            // earlier; for example "请选择" becomes "".
            val mBundle=bundleOf("date" to requireViewBinding(  ).tvQyDate.text.toString().replace("请选择", ""))
            val mIntent= Intent(this@LaboratoryFormFirstActivity, SelectDateActivity::class.java)
            mIntent.putExtras(mBundle)
            // The reply is handled in onActivityResult under request code 1003.
            startActivityForResult(mIntent,1003)
        }
        requireViewBinding(  ).lySelectTime.onClick {
            val mBundle=bundleOf()
            val mIntent= Intent(this@LaboratoryFormFirstActivity, SelectTimeActivity::class.java)
            mIntent.putExtras(mBundle)
            startActivityForResult(mIntent,1002)
        }
        //返回第一页的情况，需要把之前输入的数据 在赋值一次。
        if (isReturn){
            water_station_id=mWater_station_id
            water_station_name=mWater_station_name
            let_flag=mLet_flag
            requireViewBinding(  ).tvName.text=water_station_name
            requireViewBinding(  ).tvQyTime.text=mTime
            requireViewBinding(  ).tvQyDate.text=mDate
            requireViewBinding(  ).etCod.setText(mCod_valu)
            requireViewBinding(  ).etAd.setText(mAmmonia_nitrogen)
            // Enabled directly rather than through showBtn, since the restored values are the ones
            // the next button sent out.
            requireViewBinding(  ).btnNext.isEnabled=true
            requireViewBinding(  ).btnNext.isSelected=true
            // Mirrors the toggle handlers: the chosen image is selected and disabled so it cannot
            // be tapped again, and the other stays tappable.
            if (let_flag==1){
                requireViewBinding(  ).ivJk.isEnabled=false
                requireViewBinding(  ).ivCk.isEnabled=true

                requireViewBinding(  ).ivJk.isSelected=true
                requireViewBinding(  ).ivCk.isSelected=false
            }else{
                requireViewBinding(  ).ivJk.isEnabled=true
                requireViewBinding(  ).ivCk.isEnabled=false

                requireViewBinding(  ).ivJk.isSelected=false
                requireViewBinding(  ).ivCk.isSelected=true
            }
        }
    }
    private fun initEvnet(){
        requireViewBinding(  ).tabLayout.ivBaseLeft.onClick {
            returnPow()
        }
        // Both fields share this activity as their TextWatcher; only onTextChanged does anything.
        requireViewBinding(  ).etAd.addTextChangedListener(this)
        requireViewBinding(  ).etCod.addTextChangedListener(this)
        // Both filters apply in order, and the length filter caps each reading at 7 characters.
        requireViewBinding(  ).etCod.filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
        requireViewBinding(  ).etAd.filters  = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
        requireViewBinding(  ).ivJk.onClick {
            requireViewBinding(  ).ivJk.isEnabled=false
            requireViewBinding(  ).ivCk.isEnabled=true
            requireViewBinding(  ).ivJk.isSelected=true
            requireViewBinding(  ).ivCk.isSelected=false
            // The flag is set before showBtn runs so that its let_flag!=0 clause can pass.
            let_flag=1
            showBtn()
        }
        requireViewBinding(  ).ivCk.onClick {
            requireViewBinding(  ).ivJk.isEnabled=true
            requireViewBinding(  ).ivCk.isEnabled=false
            requireViewBinding(  ).ivJk.isSelected=false
            requireViewBinding(  ).ivCk.isSelected=true
            let_flag=2
            showBtn()
        }
        requireViewBinding(  ).lySelectWaterstation.onClick {
            // The station list loaded by getWaterStationList in initData goes into the bundle; the
            // picker starts from inside this callback, so it opens when the list is delivered to
            // it.
            requireViewModel(  ).waterStationListBean.observerNotNull {
                val mBundle=bundleOf("waterStationListBean" to it)
                val mIntent= Intent(this@LaboratoryFormFirstActivity, SelectWaterStationActivity::class.java)
                mIntent.putExtras(mBundle)
                startActivityForResult(mIntent,1001)
            }
        }
        //下一步呗
        requireViewBinding(  ).btnNext.onClick {
            // Date and time are read from the labels as shown, because the button is only enabled
            // once showBtn has ruled out the placeholder text.
            val date=requireViewBinding(  ).tvQyDate.text.toString()
            val time=requireViewBinding(  ).tvQyTime.text.toString()
            val cod=requireViewBinding(  ).etCod.text.toString()
            val ad=requireViewBinding(  ).etAd.text.toString()
            val mBundle=bundleOf( "water_station_name" to water_station_name,
                "water_station_id" to water_station_id,
                "date" to date,"time" to time,
                "let_flag" to let_flag,
                "cod_valu" to cod,
                "ammonia_nitrogen" to ad)
            val mIntent= Intent(this@LaboratoryFormFirstActivity, LaboratoryFormTwoActivity::class.java)
            mIntent.putExtras(mBundle)
            startActivity(mIntent)
        }

    }

    /**
     * 显示dialog
     * 返回
     */
    private fun returnPow() {
        // Positive finishes this screen; negative leaves the form as it is.
        ShowDialog().show(this, "确定放弃本次操作吗？", object : ShowDialog.OnBottomClickListener {
            override fun positive() {
                finish()
            }

            override fun negative() {}
        })
    }

    /**
     * 判断按钮可点击还是不可点击
     */
    private fun  showBtn(){
        // Ready only when both readings are non-empty, the station, date and time labels no longer
        // show "请选择" and a flag is chosen. For example, COD "12.5" with an empty ammonia field
        // gives false. isSelected and isEnabled use the same condition.
        requireViewBinding(  ).btnNext.isSelected=(requireViewBinding(  ).etCod.text.length>0&&requireViewBinding(  ).etAd.text.length>0&&requireViewBinding(  ).tvName.text.isNotEmpty()&&requireViewBinding(  ).tvName.text!="请选择"&&requireViewBinding(  ).tvQyDate.text!="请选择"&&requireViewBinding(  ).tvQyTime.text!="请选择"&&let_flag!=0)
        requireViewBinding(  ).btnNext.isEnabled=(requireViewBinding(  ).etCod.text.length>0&&requireViewBinding(  ).etAd.text.length>0&&requireViewBinding(  ).tvName.text.isNotEmpty()&&requireViewBinding(  ).tvName.text!="请选择"&&requireViewBinding(  ).tvQyDate.text!="请选择"&&requireViewBinding(  ).tvQyTime.text!="请选择"&&let_flag!=0)
    }

    /**
     * 选择日期
     */
    private fun showDateDialog() {
        val selectDateDialog = SelectDateDialog(this)
        selectDateDialog.setYesOnClickListener(object : SelectDateDialog.onYesOnClickListener {
            override fun onYesClick(selectDate: String?) {
                requireViewBinding(  ).tvQyDate.text=selectDate
            }
        })
        selectDateDialog.show()
    }

    /**
     * Each branch needs the result code to equal its request code, so a picker that returns any
     * other code leaves the fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //得到新Activity 关闭后返回的数据
        if (requestCode==1001&&resultCode==1001){
            // The name and id are stored in fields as well as the label, because the next button
            // reads the id from the field.
            water_station_name= data?.getStringExtra("water_station_name").toString()
            water_station_id= data?.getStringExtra("water_station_id").toString()
            requireViewBinding(  ).tvName.text=water_station_name
            showBtn()
        }
        if (requestCode==1002&&resultCode==1002){
            requireViewBinding(  ).tvQyTime.text=data?.getStringExtra("time")
            showBtn()
        }
        if (requestCode==1003&&resultCode==1003){
            requireViewBinding(  ).tvQyDate.text=data?.getStringExtra("date")
            showBtn()
        }

    }

    /**
     * Back goes through the same confirmation as the toolbar arrow instead of finishing at once.
     */
    override fun onBackPressed() {
        returnPow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding(  ).tabLayout.tvBaseTitle.text = "化验室数据"
        // Shows the toolbar back arrow, whose click is wired to returnPow in initEvnet.
        requireViewBinding(  ).tabLayout.ivBaseLeft.visibility = View.VISIBLE
        // initData runs before initEvnet, so restored text is set before the text watchers are
        // attached.
        initData()
        initEvnet()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any edit to either reading checks the next button again.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        showBtn()
    }
}
