/*
 * Shows a screen whose toolbar has a title from a string resource and a visible back button that
 * uses the normal back handling, with the toolbar padded for display cutouts. onComplete and
 * onClick do nothing here.
 */
package com.privitra.claptoring.activities

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityWidgetBinding
import callbacks.CompletionHost
import app.resources.ids.ColorIds
import app.resources.ids.StringIds

class WidgetActivity : BaseActivity<ActivityWidgetBinding>(
    ActivityWidgetBinding::inflate
), CompletionHost, View.OnClickListener {
    override fun getActivityHost(): CompletionHost = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
    }

    override fun onComplete() {

    }

    private fun setupLayout() {
        // Pads the toolbar layout for the display cutout before the toolbar content is set.
        displayCutOutInsets(binding.toolbar.toolbarLayout)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.titleText.text = getString(StringIds.widgetTitle)
        binding.toolbar.titleText.setTextColor(ContextCompat.getColor(this, ColorIds.toolbarTitle))
        binding.toolbar.backButton.setOnClickListener { onBackClicked(it) }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Routes the toolbar back button to the system back behaviour.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

}
