/*
 * Shows the signed-in user's stored details and routes the user to agreement pages, password
 * change or logout. Each onResume calls bindUserInfo, which fills four text views from
 * UserDefault's login user and sets the click handlers. Logout runs from a confirm dialog to the
 * view model's logOut. The observer on isLogOut is only registered in onLazyLoad, so a logout
 * result reaches this screen only after that has run. It then clears UserDefault, opens
 * LoginActivity and finishes the host activity.
 */
package com.solvanix.android.my.mine

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.widget.dialog.ShowDialog
import com.solvanix.android.databinding.FragmnetMyBinding
import com.solvanix.android.main.ui.WebViewActivity
import com.solvanix.android.my.forgetpass.ui.ForgetPassWordTwoActivity
import com.solvanix.android.my.login.ui.LoginActivity
import com.solvanix.android.my.mine.aac.MyViewModel

/**
 * 我的
 */
class MyFragment : BaseViewModelFragment<FragmnetMyBinding, MyViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance() = MyFragment()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        requireViewBinding().tabLayout.apply {
            tvBaseTitle.text = "我的"

        }
        requireViewModel().apply {
            // The block never reads the emitted value, so any value delivered here ends the
            // session.
            observerNotNull(isLogOut) {
                // Stored user data is wiped before LoginActivity starts; finishing the host
                // activity then takes this screen off the back stack.
                UserDefault.instance.clear()
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtras(Bundle.EMPTY)
                startActivity(intent)
                activity?.finish()
            }
        }

    }

    private fun bindUserInfo() {
        // loginUser may be null; the safe calls then set every field to null, which shows as empty
        // text.
        val loginUser = UserDefault.instance.userInfo.loginUser
        requireViewBinding().apply {
            tvUserPhone.text = loginUser?.user_tel
            tvUserName.text = loginUser?.user_realname
            tvUserBm.text = loginUser?.full_name
            tvUserZw.text = loginUser?.user_position
        }

        requireViewBinding().lyServiceXieyi.onLongIntervalClick {
            val title = mutableMapOf("title" to "服务协议")
            // Spreading the single map entry gives a Bundle with one String extra under the key
            // "title".
            val bundle = bundleOf(*title.toList().toTypedArray())
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        requireViewBinding().lyYisi.onLongIntervalClick {
            val title = mutableMapOf("title" to "隐私政策")
            val bundle = bundleOf(*title.toList().toTypedArray())
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        requireViewBinding().lyChangePwd.onLongIntervalClick {
            // The phone extra can be null if no user is stored, and type is passed as the String
            // "2", not an Int.
            val title = mutableMapOf("phone" to loginUser?.user_tel, "type" to "2")
            val bundle = bundleOf(*title.toList().toTypedArray())
            val intent = Intent(requireContext(), ForgetPassWordTwoActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }



        requireViewBinding().tvOut.onClick {
            ShowDialog().show(activity, "确定退出登录吗？", object : ShowDialog.OnBottomClickListener {
                override fun positive() {
                    requireViewModel().logOut()

                }

                // Cancelling just closes the dialog; nothing else is done.
                override fun negative() {

                }
            })

        }

    }


    override fun onResume() {
        super.onResume()
        // Text and handlers are rebound on every resume, so stored user changes show up when the
        // screen returns.
        bindUserInfo()
    }





}
