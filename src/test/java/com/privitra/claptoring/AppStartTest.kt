/*
 * Robolectric tests of the app's start and its main navigation. The splash runs for twenty seconds
 * of main-looper time, up to its notification permission request. Each splash test then answers
 * that request differently: granted, denied, interrupted, or denied for good with a trip through
 * the app's settings page. It checks whether MainActivity gets started. Other tests tap the main
 * screen's tiles and drawer entries to check which screens they open, and check that the licence
 * page loads its bundled file.
 */
package com.privitra.claptoring

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.ui.binding.DrawerLayoutBinding
import com.privitra.claptoring.activities.BaseActivity
import com.privitra.claptoring.activities.FindMyPhoneActivity
import com.privitra.claptoring.activities.LicenseDetailActivity
import com.privitra.claptoring.activities.MainActivity
import com.privitra.claptoring.activities.NoTouchMyPhoneActivity
import com.privitra.claptoring.activities.NotificationSettingActivity
import com.privitra.claptoring.activities.PrivacyPolicyActivity
import com.privitra.claptoring.activities.SplashActivity
import com.privitra.claptoring.activities.WidgetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun start() {
        AppHost.start()
    }

    /** Starts the splash and lets it run up to its permission request. */
    private fun splashAskingPermission(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Twenty seconds covers the splash's delays before it asks; if it asked later, the
        // assertion below would find no request.
        AppHost.wait(Duration.ofSeconds(20))
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).lastRequestedPermission.requestedPermissions[0])
        return splash
    }

    private fun startedScreens(): List<String?> =
        generateSequence { AppHost.nextStarted() }.map { it.component?.className }.toList()

    @Test
    fun splashOpensMainScreenWhenPermissionGranted() {
        val splash = splashAskingPermission()
        val request = shadowOf(splash).lastRequestedPermission
        // Calling the callback directly stands in for the user answering the system's permission
        // dialog.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(startedScreens().contains(MainActivity::class.java.name))
    }

    @Test
    fun splashShowsRationaleWhenPermissionDenied() {
        val splash = splashAskingPermission()
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial should leave the rationale dialog open without moving on to the main screen.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(startedScreens().contains(MainActivity::class.java.name))
    }

    @Test
    fun splashGoesOnWhenThePermissionRequestIsInterrupted() {
        val splash = splashAskingPermission()
        // Empty arrays are what the system passes when a request is interrupted, so the splash has
        // to treat this as a cancellation and go on.
        splash.onRequestPermissionsResult(shadowOf(splash).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        assertTrue(startedScreens().contains(MainActivity::class.java.name))
    }

    @Test
    fun splashGoesOnAfterTheAppSettingsPage() {
        val splash = splashAskingPermission()
        val request = shadowOf(splash).lastRequestedPermission
        // Denied for good: the system will not ask again, so "Allow" opens the app's settings page.
        shadowOf(splash.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Opened for a result, so the splash learns of the return through its activity result.
        val settings = shadowOf(splash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The flag stays set while the settings page is in front and must be cleared once its
        // result arrives.
        assertTrue(BaseActivity.isExternalScreenOpen())
        // RESULT_CANCELED is what comes back when the user just leaves the settings page; the
        // splash has to go on whatever the result.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(startedScreens().contains(MainActivity::class.java.name))
        assertFalse(BaseActivity.isExternalScreenOpen())
    }

    @Test
    fun mainScreenEntriesOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding as DrawerLayoutBinding
        val entries = listOf(
            binding.rectangleA to FindMyPhoneActivity::class.java,
            binding.rectangleB to NoTouchMyPhoneActivity::class.java,
            binding.rectangleC to NotificationSettingActivity::class.java,
            binding.rectangleD to WidgetActivity::class.java
        )
        // Each tap queues one start intent, which is read and launched at once, so the next tile's
        // check sees only its own intent.
        for ((tile, screen) in entries) {
            tile.performClick()
            val intent = AppHost.nextStarted()!!
            assertEquals(screen.name, intent.component!!.className)
            assertNotNull(AppHost.launch(intent))
        }
        // performIdentifierAction runs the drawer item's selection the way a tap would.
        binding.mainNavView.menu.performIdentifierAction(R.id.navPrivacyPolicy, 0)
        val privacy = AppHost.launch(AppHost.nextStarted()!!) as PrivacyPolicyActivity
        // Checks that the policy comes from the bundled asset path.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        binding.mainNavView.menu.performIdentifierAction(R.id.navLicenses, 0)
        assertEquals(LicenseDetailActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun licencesPageLoadsTheBundledFile() {
        val page = Robolectric.buildActivity(LicenseDetailActivity::class.java).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("file:///android_asset/license/licenses.html", url)
        // Also reads the asset itself, so a missing licence file fails the test even when the URL
        // is right.
        assertTrue(AppHost.app.assets.open("license/licenses.html").bufferedReader().readText().contains("Apache License"))
    }
}
