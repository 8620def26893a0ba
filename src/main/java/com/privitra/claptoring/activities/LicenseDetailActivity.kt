package com.privitra.claptoring.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import app.resources.theme.DrawableIds
import app.resources.ids.StringIds
import callbacks.CompletionHost
import com.privitra.claptoring.databinding.CommanActivityWebviewAllBinding

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {
    override fun getActivityHost(): CompletionHost? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    private fun init() {
        displayCutOutInsets(this.binding.toolbar.toolbarLayout)
        setupHeader()
        loadLicenseHtml()
    }

    private fun setupHeader() {
        binding.toolbar.titleText.text = getString(StringIds.licenseTitle)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setImageResource(DrawableIds.backArrow)
        binding.toolbar.backButton.setOnClickListener(View.OnClickListener { v: View -> onBackClick(v) })
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }


    private fun loadLicenseHtml() {
        val webView: WebView = binding.webView
        // Clears cached content, including disk files, so the bundled asset is read again.
        webView.clearCache(true)

        // Zoom controls plus overview mode and a wide viewport let wide license pages fit the
        // screen and be zoomed.
        webView.getSettings().setBuiltInZoomControls(true)
        webView.setInitialScale(2)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setUseWideViewPort(true)

        try {
            // Lists file names in the license asset folder. An I/O failure is caught below.
            val htmlFiles: Array<String>? = this@LicenseDetailActivity.getAssets().list("license")
            if (htmlFiles != null) {
                for (fileName in htmlFiles) {
                    // Only non-empty names ending in .html are loaded. The match is case-sensitive
                    // because ignoreCase is false.
                    if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".html", false)) {
                        binding.webView.loadUrl("file:///android_asset/license/" + fileName)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure is printed, and the WebView keeps whatever had loaded before it.
            e.printStackTrace()
        }
    }
}
