/*
 * A progress dialog that ignores touches outside it and takes its content from a lazily inflated
 * binding. show(title) calls show() first, so onCreate has already set the content view before the
 * title is written.
 */
package com.tordatia.baselibrary.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.databinding.BaseDialogProgressBinding

class ProgressDialog(context: Context) : Dialog(context, R.style.base_progress_dialog) {
    private val viewBinding by lazy { BaseDialogProgressBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(viewBinding.root)
    }

    fun show(title: String) {
        show()
        viewBinding.tvTitle.text = title
    }

    /**
     * Any exception from Dialog.show is printed instead of being passed on to the caller.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
