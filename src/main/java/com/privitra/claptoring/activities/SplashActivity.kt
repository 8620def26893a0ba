/*
 * Runs the launch screen: it may open the purchase screen, stores the install source, then starts
 * a countdown whose length depends on ad removal, connectivity and install source. The timer's end
 * or the interstitial's load result calls checkPermissions. That either asks for missing runtime
 * permissions or goes straight to navigateNext. Denied results bring up a rationale dialog whose
 * buttons also end in navigateNext. navigateNext opens the demo or main screen, shows a loaded
 * interstitial and sets hasNavigated; until then, leaving the screen or pressing back ends the
 * whole process.
 */
package com.privitra.claptoring.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.binding.ActivitySplashBinding
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import callbacks.CompletionHost
import app.resources.ids.StringIds
import ui.dialog.ActivityUtils
import ui.dialog.AppUtils
import ui.dialog.PermissionUtils
import kotlin.system.exitProcess

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(
    ActivitySplashBinding::inflate
), CompletionHost {
    override fun getActivityHost(): CompletionHost = this

    /**
     * Milliseconds the countdown waits; loadAdDelay sets it to 3000 or 15000 before each timer is
     * built.
     */
    private var adDelayMillis = 0
    /**
     * Lets navigateNext do its work at most once, because the timer, ad callbacks, permission
     * results and dialog buttons can each reach it.
     */
    private var navigationStarted = false
    /**
     * Set once the screen hands off, either by navigating or by opening app settings; while false,
     * onStop and back press end the process.
     */
    private var hasNavigated = false

    private var interstitialAd: InterstitialAd? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Also starts the countdown; onCreate leaves it to this call when online with ads neither
     * allowed nor removed by REMOVE_ADS_KEY.
     */
    override fun onComplete() {
        startCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()

        // --- Purchase redirects ---
        if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false) &&
            AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        ) {
            // Both branches open the purchase screen: when ads are removed, or when a purchase is
            // pending and ads are not removed.
            openPurchaseScreen()
        } else if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            openPurchaseScreen()
        }

        //  Store install-source flag
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", AppUtils.isFromPlayStore(this))

        // --- Start points ---
        if (!AppUtils.isInternetAvailable(this)) {
            // Offline, the countdown starts at once, and loadAdDelay gives it 3000 ms.
            startCountdown()
        } else if (ActivityUtils.isAdsAllowed() ||
            AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        ) {
            startCountdown()
        }
    }

    override fun onStop() {
        // Leaving before any hand-off ends the app rather than leaving the splash in the
        // background.
        if (!hasNavigated) {
            exitApp()
        }
        super.onStop()
    }

    override fun onBackPressed() {
        if (!hasNavigated) {
            exitApp()
        }
        super.onBackPressed()
    }

    private fun exitApp() {
        // Backgrounds the task, finishes this screen, then ends the process.
        moveTaskToBack(true)
        finish()
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }


    private fun startCountdown() {
        BaseActivity.setExternalScreenOpen(false)

        showVersionText()

        // The ad load is asynchronous, so its callbacks run after the timer below exists and can
        // cancel it; loadAdDelay must come first because the timer reads adDelayMillis when built.
        loadInterstitialAd()
        loadAdDelay()

        // Example: online, installed from the Play Store and REMOVE_ADS_KEY false gives 15000 ms;
        // offline, not from the Play Store or ads removed each give 3000 ms. onTick does nothing;
        // only onFinish matters.
        countDownTimer = object : CountDownTimer(adDelayMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                checkPermissions()
            }
        }.start()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            val filteredPermissions = mutableListOf<String>()

            for (index in grantResults.indices) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    filteredPermissions.add(permissions[index]) // Add only granted permissions
                }
            }

            // Any denied entry makes the granted count smaller than the result count, and that
            // brings up the rationale dialog. An empty result array, from an interrupted request,
            // goes on as a cancel does.
            if (filteredPermissions.size != grantResults.size) {
                showPermissionDialog(requestCode, getString(StringIds.permissionRequired), "")
            } else {
                navigateNext()
            }
        }
    }

    /** Back from the app's settings page that the rationale's "Allow" opened: go on as "Cancel" does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == permissionRequestCode) {
            // Clears the external-screen flag now that the settings page has returned.
            BaseActivity.setExternalScreenOpen(false)
            navigateNext()
        }
    }

    private var permissionRequested = false

    private fun checkPermissions() {
        // Stops a second permission request when the timer and an ad callback both arrive; once
        // set, later calls do nothing and the permission result path does the navigating.
        if (!permissionRequested) {
            if (permissions.isNotEmpty()) {
                if (PermissionUtils.hasPermissions(this, permissions)) {
                    navigateNext()
                } else {
                    permissionRequested = true
                    // Any rationale dialog still showing is closed before the system request
                    // appears.
                    PermissionUtils.dismissRationale()
                    requestRuntimePermissions()
                }
            } else {
                navigateNext()
            }
        }
    }

    private fun showPermissionDialog(requestCode: Int, title: String, message: String) {
        PermissionUtils.dismissRationale()
        PermissionUtils.showRationaleDialog(
            this,
            title,
            message,
            { onPermissionDialogAllow(requestCode, it) },
            { onPermissionDialogCancel(it) }
        )
    }

    private fun onPermissionDialogAllow(requestCode: Int, view: View) {
        // If the system will still show its prompt, ask again; otherwise the user can only grant
        // from app settings, whose return arrives in onActivityResult.
        if (PermissionUtils.shouldShowRationale(this, permissions)) {
            PermissionUtils.requestPermissions(this, permissions, requestCode)
        } else {
            AppUtils.openAppSettings(this, requestCode)
            // Marks the hand-off so that onStop, which runs as settings covers this screen, does
            // not end the process.
            hasNavigated = true
        }
    }

    private fun onPermissionDialogCancel(view: View) {
        navigateNext()
    }

    private fun showVersionText() {
        // Version label followed by a fixed version string.
        binding.tvVersion.text = getString(StringIds.versionLabel) + "1.0.1"
    }

    private fun loadInterstitialAd() {
        // With ads not allowed, nothing loads and only the countdown leads on.
        if (ActivityUtils.isAdsAllowed()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@SplashActivity.interstitialAd = interstitialAd
                        // A loaded ad skips the rest of the wait and goes to permissions at once.
                        cancelTimer()
                        checkPermissions()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        this@SplashActivity.interstitialAd = null
                        // On failure the long countdown is replaced by a fixed 3000 ms wait before
                        // permissions.
                        cancelTimer()
                        Handler(Looper.getMainLooper()).postDelayed({
                            cancelTimer()
                            checkPermissions()
                        }, 3000)
                    }
                }
            )
        }
    }

    /**
     * The timer is null after cancelling, so a second call does nothing.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun navigateNext() {
        if (navigationStarted) return
        navigationStarted = true

        // Offline with a changed status opens the demo screen, otherwise the main screen
        if (!AppUtils.isInternetAvailable(this)
            && AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
        ) {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
        } else {
            launchActivity(Intent(this, MainActivity::class.java))
        }

        // Show ad if allowed
        if (ActivityUtils.isAdsAllowed()) {
            // Shown after the next screen is launched, and only if a load succeeded; otherwise
            // interstitialAd is null and nothing shows.
            interstitialAd?.show(this)
        }
        hasNavigated = true
        finish()
    }

    private fun loadAdDelay() {
        // Starts from ad removal (3000 vs 15000 ms); being offline or not installed from the Play
        // Store then forces 3000. IS_FROM_PLAY_STORE is stored in onCreate before any countdown
        // starts.
        adDelayMillis = if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            3000
        } else {
            15000
        }
        if (!AppUtils.isInternetAvailable(this))
            adDelayMillis = 3000

        if (!AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false))
            adDelayMillis = 3000

    }

}
