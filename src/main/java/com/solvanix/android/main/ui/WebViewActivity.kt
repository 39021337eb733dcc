/*
 * Shows a bundled HTML page chosen by the title extra, with a back arrow in the title bar and a
 * progress bar tied to page loading.
 */
package com.solvanix.android.main.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.android.databinding.ActivityWebviewBinding

/**
 * 服务协议 / 隐私政策：标题来自 extra "title"，页面随应用打包在 assets
 */
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    /**
     * Lazy, so the intent is read only after the activity exists. A missing extra gives an empty
     * title.
     */
    private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text = pageTitle
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().tabLayout.ivBaseLeft.onClick { finish() }
        requireViewBinding().webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                requireViewBinding().progressBar.progress = newProgress
                // The bar hides at 100 and shows again when a later load reports less.
                requireViewBinding().progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        // Only the exact title 隐私政策 selects privacy.html. Any other title, including an empty one,
        // loads agreement.html.
        val page = if (pageTitle == "隐私政策") "privacy" else "agreement"
        requireViewBinding().webView.loadUrl("file:///android_asset/$page.html")
    }
}
