/*
 * Shows a web page in a WebView under a toolbar with a back button; the address comes from the
 * "url" extra. initViews applies cutout insets, sets up the toolbar, then configures and loads the
 * WebView. getActivityHost returns null rather than a completion host.
 */
package com.privitra.claptoring.activities

import android.os.Bundle
import android.view.View
import callbacks.CompletionHost
import com.privitra.claptoring.databinding.CommanActivityWebviewAllBinding
import com.common.module.R
import app.resources.theme.DrawableIds

class PrivacyPolicyActivity : BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getActivityHost(): CompletionHost? {
        return null
    }

    private fun initViews() {
        displayCutOutInsets(binding.toolbar.toolbarLayout)
        setupToolbar()
        setupWebView()

    }

    private fun setupToolbar() {
        binding.toolbar.titleText.setText(getString(R.string.privacy_policy))
        binding.toolbar.backButton.setVisibility(View.VISIBLE)
        binding.toolbar.backButton.setImageResource(DrawableIds.backArrow)
        binding.toolbar.backButton.setOnClickListener { v: View? ->
            goBack(this, v)
        }

    }

    /**
     * Hands off to onBackPressed, the same path as the system back key.
     */
    private fun goBack(act: PrivacyPolicyActivity, view: View?) {
        act.onBackPressed()
    }


    private fun setupWebView() {
        // Any exception during setup is swallowed, leaving the WebView in whatever state it had
        // reached.
        try {
            // finish only schedules the close, so the configuration below still runs with a null
            // intent. The later null check keeps loadUrl from running.
            if (intent == null) {
                finish()
            }
            binding.webView.clearCache(true)
            binding.webView.getSettings().setJavaScriptEnabled(true)
            binding.webView.getSettings().setBuiltInZoomControls(true)
            // Initial scale 1, together with overview mode and a wide viewport, loads the page
            // zoomed out to fit the screen width.
            binding.webView.setInitialScale(1)
            binding.webView.getSettings().setLoadWithOverviewMode(true)
            binding.webView.getSettings().setUseWideViewPort(true)
            if (intent != null) {
                val url = intent.getStringExtra("url")
                // Without a url extra nothing is loaded and the view stays blank.
                if (url != null) {
                    binding.webView.loadUrl(url)
                }
            }
        } catch (ex: Exception) {
            // ignored
        }
    }
}
