/*
 * Lists the maintenance users for the allotment id passed in, pre-marks those named in the
 * comma-separated "username" extra, and returns the chosen names and ids as result 1001. The view
 * model callback stores the list, fills the adapter and posts message 10001. The handler rebuilds
 * the name and id buffers from each user's isSelect flag and enables the confirm button only when
 * at least one user is selected. The confirm click reads those buffers, so it depends on the
 * handler having run first.
 */
package com.solvanix.workbench.maintenancedispatch.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.databinding.ActivitySelectUserBinding
import com.solvanix.workbench.maintenancedispatch.aac.MaintenancedisPatchViewModel
import com.solvanix.workbench.maintenancedispatch.adapter.UserListAdapter
import com.solvanix.workbench.maintenancedispatch.entity.UserListBean

/**
 * 功能描述：选择用户
 */
class SelectUserActivity  : BaseViewModelActivity<ActivitySelectUserBinding, MaintenancedisPatchViewModel>() {

    private val maintenance_allot_id by lazy {
        intent.getStringExtra("maintenance_allot_id")
    }
    private val username by lazy {
        intent.getStringExtra("username")
    }

    /**
     * Rebuilt on each 10001 message, with a comma after every entry (for example "u1,u2,"); null
     * until the first message.
     */
    private var userId: StringBuffer? = null
    private var userName: StringBuffer? = null

    private val mAdapter by lazy { UserListAdapter() }
    private var userListBean: UserListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hidden at first, but intRecyleView makes it visible and disabled during this same
        // onCreate.
        requireViewBinding().btnQr.visibility  = View.GONE
        intRecyleView()
        initData()
        initEvent()
    }

    private fun initData() {
        requireViewBinding().tabLayout.tvBaseTitle.text = "维修人员"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }


        requireViewBinding().btnQr.onClick {
            // Drops the trailing comma, so "Ann,Bo," becomes "Ann,Bo"; the button is enabled only
            // when a user is selected, so the buffer is non-empty here.
            val userids = userName.toString().substring(0, userName.toString().length-1)
            val userNames = userId.toString().substring(0, userId.toString().length-1)
            intent.putExtra("username",userids)
            intent.putExtra("userid",userNames)
            // Returns result code 1001 on the launching intent, which now also carries the trimmed
            // names and ids.
            setResult(1001,intent)
            finish()
        }
    }

    private fun intRecyleView() {
        requireViewBinding().listWaterSatation.layoutManager = GridLayoutManager(this,1)
        requireViewModel().appQueryMaintenanceUser(maintenance_allot_id!!) {
            userListBean = it
            // Pre-marks a user only when a listed name exactly equals its user_name; listed names
            // with no match are ignored.
            if (username!!.isNotEmpty()) {
                val strs: List<String> = username.toString().split(",")
                for(i in strs.indices) {
                    for(index in it.user_list.indices) {
                        if(strs[i].equals(it.user_list[index].user_name)) {
                            it.user_list[index].isSelect = true
                        }
                    }
                }
            }
            mAdapter.setData(it.user_list)
            // Recomputes the buffers and button state at once, so pre-marked users enable confirm
            // without any tap.
            handler.sendEmptyMessage(10001)
        }

        // The adapter receives this handler, so it can post messages to it.
        mAdapter.setmHandler(handler)
        requireViewBinding().listWaterSatation.adapter = mAdapter
        requireViewBinding().btnQr.visibility  = View.VISIBLE
        requireViewBinding().btnQr.isEnabled = false
        requireViewBinding().btnQr.isSelected = false
    }

    private val handler = object : Handler() {
        override fun handleMessage(msg:Message) {
            super.handleMessage(msg)
            if (msg.what == 10001) {
                userId = StringBuffer()
                userName = StringBuffer()
                var isSelect = false
                // userListBean is assigned in the callback before the first 10001 is sent.
                for(i in userListBean?.user_list!!.indices) {
                    if (userListBean?.user_list!![i].isSelect) {
                        userName!!.append(userListBean?.user_list!![i].user_name)
                        userName!!.append(",")
                        userId!!.append(userListBean?.user_list!![i].user_id)
                        userId!!.append(",")
                        isSelect = true
                    }
                }
                if (isSelect) {
                    requireViewBinding().btnQr.isEnabled = true
                    requireViewBinding().btnQr.isSelected = true
                }else {
                    requireViewBinding().btnQr.isEnabled = false
                    requireViewBinding().btnQr.isSelected = false
                }
            }
        }
    }

}
