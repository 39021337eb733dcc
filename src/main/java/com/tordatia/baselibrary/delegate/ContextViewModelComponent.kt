/*
 * Attaches a BaseViewModel to an activity or fragment host and turns its progress state into a
 * loading dialog shown on that host. Binding stores the host, builds the dialog on the host's
 * activity, registers for lifecycle events, and obtains the ViewModel. It then subscribes to the
 * ViewModel's progressLiveData. LiveData observers and dialog calls go through the stored owner
 * and dialog, and onDestroy clears both. The refresh helpers end a SmartRefreshLayout's refresh or
 * load-more state after a fixed delay.
 */
package com.tordatia.baselibrary.delegate

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.common.base.ProgressDialog
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.ParameterizedType

class ContextViewModelComponent<VM : BaseViewModel> : ViewModelComponent<VM>, DefaultLifecycleObserver {
    private var viewModel: VM? = null
    private var owner: Any? = null
    private var progressDialog: ProgressDialog? = null

    override fun bindViewModelComponent(fragment: Fragment) {
        fragment.let {
            this.owner = fragment
            this.progressDialog = ProgressDialog(fragment.requireActivity())
            fragment.lifecycle.addObserver(this)
            this.viewModel = bindViewModel(fragment)
            // Must come after the owner and viewModel are set, because it reads viewModel and
            // observes through requireOwner, and both are null before that.
            initProgressDialog()
        }
    }

    override fun bindViewModelComponent(activity: AppCompatActivity) {
        activity.let {
            this.owner = activity
            this.progressDialog = ProgressDialog(activity)
            activity.lifecycle.addObserver(this)
            this.viewModel = bindViewModel(activity)
            initProgressDialog()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismisses and drops the dialog and drops the owner so later progress calls and observer
        // registrations become no-ops.
        progressDialog?.dismiss()
        this.progressDialog = null
        this.owner = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindViewModel(target: Any): VM {
        if (target !is BaseViewModelActivity<*, *> && target !is BaseViewModelFragment<*, *>) {
            throw IllegalArgumentException("target 必须为 BaseActivity 或者 BaseFragment")
        }
        // The second type argument of the host's direct generic superclass is the ViewModel class.
        // For example, HomeFragment : BaseViewModelFragment<FragmentHomeBinding, HomeViewModel>()
        // gives HomeViewModel.
        val aClass =
            ((target.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]) as Class<VM>
        return when (target) {
            is BaseViewModelFragment<*, *> -> {
                // ViewModelProvider scopes the instance to the host's own ViewModelStore, so a
                // host recreated after a configuration change gets the same ViewModel.
                ViewModelProvider(target).get(aClass)
            }
            else -> {
                ViewModelProvider(target as BaseViewModelActivity<*, *>).get(aClass)
            }
        }
    }

    override fun requireViewModel(): VM {
        viewModel?.let {
            return it
        }
        throw IllegalArgumentException("viewModel can not init you should call bind method when ui create")
    }

    override fun requireViewModelScope(): CoroutineScope {
        return requireViewModel().viewModelScope
    }





    /**
     * The observation is tied to the host's own lifecycle, not a fragment's view lifecycle.
     * Updates arrive only while the host is at least started, and nothing is registered once the
     * owner is cleared.
     */
    override fun <T> observerNotNull(liveData: LiveData<T>, block: (T) -> Unit) {
        requireOwner { owner ->
            liveData.observe(owner, Observer { block(it) })
        }
    }

    override fun <T> observerNullable(liveData: LiveData<T>, block: (T?) -> Unit) {
        requireOwner { owner ->
            liveData.observe(owner, Observer { block.invoke(it) })
        }
    }

    private fun requireOwner(block: (LifecycleOwner) -> Unit) {
        when (val target = owner) {
            is AppCompatActivity -> block(target)
            is Fragment -> block(target)
            else -> {}
        }
    }

    /**
     * 显示 loading dialog
     */
    override fun showProgress() {
        showProgress(TordaTiaExt.getString(R.string.base_progress_dialog_title))
    }

    /**
     * 初始化
     */
    private fun initProgressDialog() {
        viewModel?.progressLiveData?.let { liveData -> observerNotNull(liveData) {
            // Each ProgressInfoBean either shows the dialog with its title or hides it.
            if (it != null) {
                if (it.show) showProgress(it.title) else hideProgress()
            }
        } }
    }

    /**
     * 显示 loading dialog
     */
    override fun showProgress(title: String) {
        // Dismissing first lets a repeated call replace a visible dialog so the new title appears.
        // An empty title falls back to the dialog's no-argument show.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        if (title.isEmpty()) {
            progressDialog?.show()
        } else {
            progressDialog?.show(title)
        }
    }

    /**
     * 隐藏 loading dialog
     */
    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun finishRefresh(mSmartRefreshLayout: SmartRefreshLayout) {
        // Handler() uses the calling thread's looper, and the refresh state ends 2000 ms later
        // whatever the load result.
        Handler().postDelayed(
            {
                mSmartRefreshLayout.finishRefresh()
            },
            2000
        )
    }

    override fun finishLoadMore(mSmartRefreshLayout: SmartRefreshLayout) {
        // Uses the same fixed 2000 ms delay for the load-more footer.
        Handler().postDelayed(
            {
                mSmartRefreshLayout.finishLoadMore()
            },
            2000
        )
    }


}
