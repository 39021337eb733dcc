/*
 * Lists users, each with a toggle icon, and reports every toggle to a Handler supplied through
 * setmHandler. The selection flag lives in the User objects themselves, so each bind redraws the
 * icon from data.isSelect.
 */
package com.solvanix.workbench.maintenancedispatch.adapter

import android.os.Handler
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemSelectUserBinding
import com.solvanix.workbench.maintenancedispatch.entity.User

class UserListAdapter :
    BaseAdapter<User>(false) {
    private var mHandler: Handler? = null
    fun setmHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }


    override fun bindItem(data: User, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemSelectUserBinding.bind(holder.itemView)
        viewBinding.run {
            tvUserName.text = data.user_name

            if (data.isSelect){
                ivSelect.setImageResource(R.mipmap.ic_recle_press)
            }else{
                ivSelect.setImageResource(R.mipmap.ic_recle_normal)
            }

            // Flips the flag on the User and redraws the icon at once. The message carries what
            // 10001 and, in arg1, the position captured when this row was bound. setmHandler must
            // have received a non-null Handler before any tap, since it is dereferenced with !!.
            ivSelect.onClick {
                data.isSelect= !data.isSelect
                if (data.isSelect){
                    ivSelect.setImageResource(R.mipmap.ic_recle_press)
                }else{
                    ivSelect.setImageResource(R.mipmap.ic_recle_normal)
                }
                // tell the handler which row's selection changed
                var message = mHandler!!.obtainMessage()
                message.what=10001
                message.arg1=position
                mHandler!!.sendMessage(message)
            }



        }
    }





}
