/*
 * Lets the user switch clap-triggered phone finding on or off, and starts ClapDetectionService
 * only after the needed permissions are granted. Checking the switch runs refreshPermissionState,
 * which asks in turn for RECORD_AUDIO, the overlay permission and, when OverlayUtils reports
 * overlay enabled, an app op read by reflection. Each permission result callback calls
 * refreshPermissionState again, so the chain picks up at the first step still missing. Unchecking
 * the switch stops the service. Both paths update the MyAppWidget flag and refresh widgets. Ads
 * load in init and again in onComplete, and after layout the screen shows either a native or a
 * banner ad.
 */
package com.privitra.claptoring.activities

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.resources.ids.DimenIds
import app.resources.ids.ColorIds
import app.resources.theme.DrawableIds
import app.resources.ids.StringIds
import app.resources.ids.ViewIds
import callbacks.CompletionHost
import com.privitra.claptoring.databinding.ActivityFindMyPhoneBinding
import com.privitra.claptoring.service.ClapDetectionService
import com.privitra.claptoring.utils.widget.MyAppWidget
import com.common.module.storage.AppPref
import detection.clap.ClapDetector
import overlay.OverlayUtils
import ui.dialog.AdUtils
import ui.dialog.AppUtils
import ui.dialog.DialogHelper
import ui.dialog.PermissionUtils

class FindMyPhoneActivity : BaseActivity<ActivityFindMyPhoneBinding>(ActivityFindMyPhoneBinding::inflate),
    CompletionHost, View.OnClickListener {
    /**
     * Set in init from the IS_COME_FROM_WIDGET extra. When true, back navigation also starts
     * MainActivity.
     */
    private var fromWidget: Boolean = false

    /**
     * Main-looper handler. onDestroy clears any callbacks or messages still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Request code for the RECORD_AUDIO request. The rationale dialog's retry reuses it, so its
     * result also lands in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 124

    /**
     * All three launchers are registered as field initializers, before the activity starts, which
     * AndroidX requires. Each callback resets the external-screen flag and re-checks state.
     */
    private val appSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onAppSettingsResult(result) }
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onOverlayPermissionResult(result) }
    private val opsPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onOpsPermissionResult(result) }


    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.toneRow -> openNotificationTone()
        }
    }

    override fun getActivityHost(): CompletionHost? = this

    /**
     * Runs initAds again, so ads can be loaded both here and from init.
     */
    override fun onComplete() {
        initAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResult: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult)
        // Results for other request codes pass only to super.
        if (requestCode == this.permissionRequestCode) {
            // Only the first entry is checked because only RECORD_AUDIO is requested. An empty
            // array, as from a cancelled request, counts as a denial and shows the rationale.
            if (grantResult.isNotEmpty() && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                binding.enableSwitch.setEnabled(true)
                // Continues the chain to the overlay checks now that the microphone is granted.
                refreshPermissionState()
            } else {
                showPermissionRationale(
                    requestCode,
                    getString(StringIds.permissionDialogTitle),
                    getString(StringIds.permissionDialogMessage)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Syncs the switch with whether the service is running. Checking an unchecked switch here
        // fires the listener, which runs the permission chain again.
        binding.enableSwitch.isChecked =
            AppUtils.isServiceRunning(this, ClapDetectionService::class.java)
        // Re-reads the stored image on each resume so a value saved elsewhere shows when the user
        // returns.
        binding.findPhoneImage.setImageResource(getSavedImageResId())
    }

    // Queries app op 10021 through the hidden checkOpNoThrow method
    private fun isAppOpAllowed(): Boolean {
        // Any failure, such as a missing method or a result that is not an Int, is printed and
        // treated as not allowed.
        try {
            val appOps: AppOpsManager =
                getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val checkOp =
                AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            val result = checkOp.invoke(
                appOps,
                10021,
                Process.myUid(),
                getPackageName()
            ) as Int
            // Every mode other than MODE_ALLOWED, including ignored or default, yields false.
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun onOpsPermissionResult(result: ActivityResult) {
        BaseActivity.setExternalScreenOpen(false)
        // Only a granted app op turns the feature on. Otherwise the switch is unchecked, which
        // stops the service through the listener if it was checked.
        if (isAppOpAllowed()) {
            binding.enableSwitch.setChecked(true)
            enableClapService()
        } else {
            binding.enableSwitch.setChecked(false)
        }
        // Re-runs the whole chain. If the app op is still denied and the overlay checks pass, the
        // confirm dialog appears again.
        refreshPermissionState()
    }

    private fun refreshPermissionState() {
        // Step one: the microphone. Nothing below runs until RECORD_AUDIO is granted.
        if (!PermissionUtils.hasPermission(
                this,
                "android.permission.RECORD_AUDIO"
            )
        ) {
            // If the switch was checked, this fires the listener and stops the service.
            binding.enableSwitch.setChecked(false)
            MyAppWidget.setFindPhoneOn(false)
            PermissionUtils.requestPermissions(
                this,
                arrayOf<String>("android.permission.RECORD_AUDIO"),
                this.permissionRequestCode
            )
            // The chain resumes from onRequestPermissionsResult once the user answers.
            return
        }


        // Step two has three outcomes. With overlay enabled in OverlayUtils and the app op denied,
        // it asks for the op. With the op allowed, it enables the service. With overlay disabled
        // in OverlayUtils, it enables the service without checking the op.
        if (Settings.canDrawOverlays(this@FindMyPhoneActivity)) {
            if (OverlayUtils.isOverlayEnabled(this)) {
                if (!isAppOpAllowed()) {
                    DialogHelper.showConfirmDialog(
                        this,
                        { v: View -> requestOverlayFromHelper(v) },
                        { v: View -> uncheckOnOverlayCancel(v) })
                } else {
                    binding.enableSwitch.setChecked(true)
                    enableClapService()
                }
            } else {
                enableClapService()
            }
        } else {
            // The widget flag is cleared at once, but the switch stays checked until the user
            // denies in the dialog.
            MyAppWidget.setFindPhoneOn(false)
            DialogHelper.showPermissionDialog(
                this,
                { v: View -> requestOverlaySettings(v) },
                { v: View -> uncheckOnOverlayDeny(v) })
        }
    }

    private fun requestOverlayFromHelper(view: View) {
        // The !! throws if OverlayUtils returns no intent. The result comes back through
        // onOpsPermissionResult.
        val intent: Intent = OverlayUtils.buildOverlayIntent(this, getPackageName())!!
        opsPermissionLauncher.launch(intent)
    }

    /**
     * Cancel action of the app-op dialog. Unchecking a checked switch also stops the service
     * through the listener.
     */
    private fun uncheckOnOverlayCancel( view: View) {
        binding.enableSwitch.setChecked(false)
    }

    private fun requestOverlaySettings( view: View) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The package: URI opens the overlay settings page for this app rather than the full app
        // list.
        intent.setData(Uri.parse("package:" + getPackageName()))
        overlayPermissionLauncher.launch(intent)
    }

    private fun uncheckOnOverlayDeny( view: View) {
        binding.enableSwitch.setChecked(false)
    }

    private fun setupViews() {
        // Routes through onBackPressed, so the widget return and the interstitial also run for the
        // header button.
        binding.header.backButton.setOnClickListener(View.OnClickListener { this.onBackPressed() })
        binding.toneRow.setOnClickListener(this)
        binding.findPhoneImage.setImageResource(getSavedImageResId())
    }

    private fun adjustAdLayout() {
        // Heights are only known after layout, so the choice waits for the first global layout.
        // The listener removes itself to run once.
        binding.adContainer.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    val bottomHeight: Int = binding.bottomBar.getHeight()
                    // Example: adContainer 900px and bottomBar 150px leave 750px. If the minimum
                    // is 600px, the native ad is shown and the banner hidden.
                    val availableSpace: Int = binding.adContainer.getHeight() - bottomHeight
                    val minAdHeight: Int =
                        getResources().getDimensionPixelSize(DimenIds.minNativeAdHeight)
                    // The comparison is strict, so space exactly equal to the minimum gets the
                    // banner.
                    if (availableSpace > minAdHeight) {
                        AdUtils.showNativeAd(
                            this@FindMyPhoneActivity,
                            binding.flNativeAd,
                            true
                        )
                        binding.bannerAdInclude.bannerAd.visibility = View.GONE
                    } else {
                        AdUtils.showBannerAd(
                            this@FindMyPhoneActivity,
                            binding.bannerAdInclude.bannerAd
                        )
                        binding.flNativeAd.visibility = View.GONE
                    }
                }
            })
    }

    private fun getSavedImageResId(): Int {
        // Reads an Int drawable id stored under this key, falling back to the default phone image
        // when nothing is saved.
        return AppPref.getInstance().sharedPreferences.getInt(
            "FIND_PHONE_IMAGE_URI",
            DrawableIds.defaultPhoneImage
        )
    }

    private fun initAds() {
        AdUtils.loadAds(this)
        adjustAdLayout()
    }

    private fun openNotificationTone() {
        val intent = Intent(this, NotificationToneActivity::class.java)
        // Tells NotificationToneActivity which screen opened it.
        intent.putExtra("IS_COME_FROM", "IS_COME_FROM_FIND_PHONE")

        launchActivity(intent)
    }

    private fun setupHeader() {
        binding.header.backButton.setVisibility(View.VISIBLE)
        binding.header.titleText.setText(getString(StringIds.findPhoneTitle))
        binding.header.titleText.setTextColor(ContextCompat.getColor(this, ColorIds.headerTextColor))
        binding.header.toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, ColorIds.headerBackgroundColor))
        binding.header.backButton.setImageResource(DrawableIds.backArrow)
    }

    private fun showPermissionRationale(requestCode: Int, title: String, message: String) {
        // Dismisses any open rationale first, so repeated denials do not stack dialogs.
        PermissionUtils.dismissRationale()
        PermissionUtils.showRationaleDialog(
            this,
            title,
            message,
            { v: View -> onRationaleAccept(requestCode, v) },
            { v: View -> noOpClick(v) })
    }

    private fun onRationaleAccept(requestCode: Int, view: View) {
        // When no rationale is to be shown, a new request would bring up no system prompt, so the
        // user is sent to this app's details page instead. The result returns through
        // onAppSettingsResult. Otherwise the request is repeated with the same code.
        if (!PermissionUtils.shouldShowRationale(
                this,
                arrayOf<String>("android.permission.RECORD_AUDIO")
            )
        ) {
            val intent = Intent()
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", getPackageName(), null))
            appSettingsLauncher.launch(intent)
        } else {
            PermissionUtils.requestPermissions(
                this@FindMyPhoneActivity,
                arrayOf<String>("android.permission.RECORD_AUDIO"),
                requestCode
            )
        }
    }

    /**
     * Negative action of the rationale. It does nothing, so the switch keeps its current state.
     */
    private fun noOpClick(view: View) {
    }


    private fun startClapService() {
        val intent = Intent(this, ClapDetectionService::class.java)
        // From API 26, starting a service from the app needs startForegroundService, and the
        // service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    private fun enableClapService() {
        // If the switch was unchecked, this fires the listener and re-enters
        // refreshPermissionState.
        binding.enableSwitch.setChecked(true)
        startClapService()
        MyAppWidget.setFindPhoneOn(true)
        AppUtils.updateWidgets(this@FindMyPhoneActivity)
    }

    private fun setupToggle() {
        binding.enableSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                // Checking never starts the service directly. It always goes through the
                // permission chain.
                refreshPermissionState()
            } else {
                // Unchecking stops the service at once, with no permission check.
                stopService(
                    Intent(
                        this@FindMyPhoneActivity,
                        ClapDetectionService::class.java
                    )
                )
                MyAppWidget.setFindPhoneOn(false)
                AppUtils.updateWidgets(this@FindMyPhoneActivity)
            }
        })
        ClapDetector.getInstance().setActivity(this)
    }

    /**
     * The resultCode is ignored. Permission state is read fresh instead.
     */
    private fun onOverlayPermissionResult(result: ActivityResult) {
        BaseActivity.setExternalScreenOpen(false)
        refreshPermissionState()
    }

    /**
     * Returning from app details re-runs the chain from the microphone check.
     */
    private fun onAppSettingsResult(result: ActivityResult) {
        BaseActivity.setExternalScreenOpen(false)
        refreshPermissionState()
    }

    private fun init() {
        displayCutOutInsets(this.binding.header.toolbarLayout)
        fromWidget = getIntent().getBooleanExtra("IS_COME_FROM_WIDGET", false)
        if (fromWidget) {
            // A widget launch resets the external-screen flag at startup.
            BaseActivity.setExternalScreenOpen(false)
        }
        setupHeader()
        setupViews()
        setupToggle()
        initAds()
    }

    override fun onBackPressed() {
        // super runs first, then a widget launch restarts MainActivity with CLEAR_TOP and
        // NEW_TASK. An interstitial is requested on every back press.
        super.onBackPressed()
        if (fromWidget) {
            val intent: Intent = Intent(this, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(intent)
        }
        AdUtils.showInterstitialAd(this)
    }
}
