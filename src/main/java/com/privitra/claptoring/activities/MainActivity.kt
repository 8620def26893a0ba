/*
 * The home screen's onCreate wires each tile and drawer entry to launchActivity and enqueues one
 * reminder job under a unique name. The banner waits for BaseActivity's ads callback:
 * getActivityHost returns this screen, so onComplete fills the banner only after the ads service
 * has initialised.
 */
package com.privitra.claptoring.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.binding.DrawerLayoutBinding
import callbacks.CompletionHost
import com.privitra.claptoring.R
import com.privitra.claptoring.notification.workmanager.NotificationWorkStart
import ui.dialog.AdUtils

/**
 * The home screen: a tile for each feature, and a drawer with the privacy policy and the licences.
 */
class MainActivity : BaseActivity<DrawerLayoutBinding>(DrawerLayoutBinding::inflate), CompletionHost {
    /**
     * Returning this is what makes BaseActivity call onComplete; the base returns null, so screens
     * that keep it get no callback.
     */
    override fun getActivityHost(): CompletionHost = this

    override fun onComplete() {
        AdUtils.showBannerAd(this, binding.settingsSwitchRow.bannerAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.parallelogramSettings.toolbarLayout)
        binding.parallelogramSettings.titleText.setText(R.string.app_name)
        binding.rectangleA.setOnClickListener { launchActivity(Intent(this, FindMyPhoneActivity::class.java)) }
        binding.rectangleB.setOnClickListener { launchActivity(Intent(this, NoTouchMyPhoneActivity::class.java)) }
        binding.rectangleC.setOnClickListener { launchActivity(Intent(this, NotificationSettingActivity::class.java)) }
        binding.rectangleD.setOnClickListener { launchActivity(Intent(this, WidgetActivity::class.java)) }
        binding.btnIcon.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.mainNavView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // The policy page is a bundled asset, handed to PrivacyPolicyActivity as the url
                // extra.
                R.id.navPrivacyPolicy -> launchActivity(
                    Intent(this, PrivacyPolicyActivity::class.java)
                        .putExtra("url", "file:///android_asset/privacy_policy.html")
                )
                R.id.navLicenses -> launchActivity(Intent(this, LicenseDetailActivity::class.java))
            }
            // The drawer closes after any item, one matched by neither branch included, and
            // returning true marks the item as selected.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        // NotificationWorkStart schedules the twelve-hour reminder, once.
        WorkManager.getInstance(this).enqueueUniqueWork(
            NotificationWorkStart::class.java.name, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(NotificationWorkStart::class.java)
        )
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does it leave the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
