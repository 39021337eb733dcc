/*
 * Lets the user edit text passed in the "content" extra and returns it trimmed. onCreate fills the
 * field and sets the confirm button from the extra, then initEvent wires back, text watching and
 * confirm. The confirm button stays enabled, and the counter stays above zero, only while the
 * trimmed text is non-empty.
 */
package com.solvanix.workbench.operationinspection.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.RegexUtil
import com.solvanix.workbench.databinding.ActivityInputContentBinding
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel

class InputContentActivity :
    BaseViewModelActivity<ActivityInputContentBinding, OperationInspectionViewModel>() {

    /**
     * A missing extra becomes an empty string, so onCreate treats it as having no initial text.
     */
    private val content by lazy { intent.getStringExtra("content") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text="运行概述"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        if (content.isNotEmpty()) {
            requireViewBinding().btnQr.isSelected = true
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().etContent.setText(content)
            // The counter shows the trimmed length over 300; for example, an initial "  ab " shows
            // 2/300.
            requireViewBinding().tvNumber.text =
                "${requireViewBinding().etContent.text.toString().trim().length}/300"
        } else {
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
        initEvent()

    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        requireViewBinding().etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Whitespace-only text counts as empty here: it disables the button and shows 0/300.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (requireViewBinding().etContent.text.toString().trim().isNotEmpty()) {
                    requireViewBinding().btnQr.isEnabled = true
                    requireViewBinding().btnQr.isSelected = true
                    requireViewBinding().tvNumber.text =
                        "${requireViewBinding().etContent.text.toString().trim().length}/300"
                } else {
                    requireViewBinding().btnQr.isEnabled = false
                    requireViewBinding().btnQr.isSelected = false
                    requireViewBinding().tvNumber.text = "0/300"
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // When RegexUtil.isEmote returns true for the text, the last two characters are
                // deleted. That deletion fires this watcher's callbacks again.
                if (RegexUtil.isEmote(s.toString()) && s != null) {
                    s.delete(s.length - 2, s.length)
                }
            }
        })
        requireViewBinding().btnQr.onClick {
            // The launching intent is reused as the result, so the caller reads the edited text
            // under the same "content" key.
            intent.putExtra("content", requireViewBinding().etContent.text.toString().trim())
            setResult(1002, intent)
            closeView(requireViewBinding().etContent)
        }
    }
}
