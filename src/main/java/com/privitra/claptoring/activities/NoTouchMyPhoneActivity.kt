/*
 * Runs the no-touch settings screen. A switch starts or stops NoTouchService, a seek bar stores a
 * sensitivity value in AppPref, and a row opens the tone picker. Turning the switch on goes
 * through checkPermissions, which may send the user to system settings through one of two result
 * launchers. Each launcher's callback runs that check again. Every start or stop also updates the
 * MyAppWidget flag and refreshes the widgets. onResume matches the switch to whether the service
 * is really running.
 */
package com.privitra.claptoring.activities

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import callbacks.CompletionHost
import com.privitra.claptoring.databinding.ActivityNoTouchMyPhoneBinding
import com.privitra.claptoring.service.NoTouchService
import com.privitra.claptoring.utils.widget.MyAppWidget
import com.common.module.storage.AppPref
import ui.dialog.ActivityUtils
import ui.dialog.AppUtils
import ui.dialog.DialogHelper
import java.lang.reflect.Method
import overlay.OverlayUtils
import app.resources.ids.ColorIds
import app.resources.ids.DimenIds
import app.resources.theme.DrawableIds
import app.resources.ids.StringIds
import app.resources.ids.ViewIds

class NoTouchMyPhoneActivity : BaseActivity<ActivityNoTouchMyPhoneBinding>(ActivityNoTouchMyPhoneBinding::inflate), CompletionHost,
    View.OnClickListener {

    private var fromWidget = false
    private var resuming = true

    /**
     * Runs when the app-op settings screen returns. It first clears the external-screen flag, then
     * sets the switch from a fresh isAppOpAllowed check and starts monitoring if the op is
     * allowed. checkPermissions then checks every gate again, so if overlay permission is still
     * missing its dialog can appear again.
     */
    private val opsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            BaseActivity.setExternalScreenOpen(false)
            if (!isAppOpAllowed()) {
                binding.playSwitch.setChecked(false)
            } else {
                binding.playSwitch.setChecked(true)
                startMonitoring()
            }
            checkPermissions()
        }

    /**
     * The result itself is not read. The outcome is taken from checkPermissions instead, which
     * shows the permission dialog again while overlay drawing is still denied.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            BaseActivity.setExternalScreenOpen(false)
            checkPermissions()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getActivityHost(): CompletionHost {
        return this
    }

    override fun onComplete() {
        initWindow()
    }

    /**
     * When the screen was opened from a widget, MainActivity is started with CLEAR_TOP and
     * NEW_TASK before this screen finishes with its transition, so going back leads to it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (fromWidget) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        ActivityUtils.finishWithTransition(this)
    }

    override fun onResume() {
        super.onResume()
        resuming = false
        // setChecked fires the switch listener when the state changes. If the switch is checked
        // but the service has stopped, this runs the stop path. In the reverse case it runs
        // checkPermissions.
        binding.playSwitch.setChecked(
            AppUtils.isServiceRunning(this, NoTouchService::class.java)
        )
        // The image is read again here, so a value saved while another screen was open is shown on
        // return.
        binding.nextImage.setImageResource(
            loadImageResource()
        )
        resuming = true
    }

    override fun onClick(view: View?) {
        if (view?.id == ViewIds.firstRow) {
            openNotificationTone()
        }
    }


    private fun initViews() {
        displayCutOutInsets(binding.settingsRow.toolbarLayout)
        val sensitivity = loadSensitivity()
        // This runs before setupSeekBar attaches its listener, so restoring the stored value does
        // not write it back. The default 20.0 gives (19.9 / 99.9 * 100) = 19.92, which truncates
        // to 19.
        binding.seekBar.setProgress(sensitivityToProgress(sensitivity))
        // The widget launch flag is read once at creation and later decides what happens on back.
        fromWidget = intent.getBooleanExtra("IS_COME_FROM_WIDGET", false)
        if (fromWidget) {
            BaseActivity.setExternalScreenOpen(false)
        }
        setupToggle()
        setupSeekBar()
        setupHeader()
        setupViews()
        initWindow()
    }

    private fun setupToggle() {
        binding.playSwitch.setChecked(
            AppUtils.isServiceRunning(this, NoTouchService::class.java)
        )
        binding.playSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                checkPermissions()
            } else {
                // Unchecking sends STOP_MONITORING, clears the widget flag and refreshes the
                // widgets.
                val intent = Intent(this, NoTouchService::class.java)
                intent.action = "STOP_MONITORING"
                stopService(intent)
                MyAppWidget.setNoTouchOn(false)
                AppUtils.updateWidgets(this)
            }
        }
    }

    private fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress 0..100 to sensitivity 0.1..100
                val sensitivity = ((progress / 100.0).toFloat() * 99.9 + 0.1).toFloat()
                // Progress 50 gives 0.5 * 99.9 + 0.1 = 50.05. The value is saved on every progress
                // step while the drag is still going, including changes not made by the user.
                saveSensitivity(sensitivity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The broadcast is sent only when the drag ends, so receivers pick up the last saved
            // value once rather than on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val intent = Intent("UPDATE_SENSITIVITY")
                sendBroadcast(intent)
            }
        })
    }

    private fun saveSensitivity(value: Float) {
        AppPref.getInstance().setValue("SENSITIVITY", value)
    }

    private fun loadSensitivity(): Float {
        return AppPref.getInstance().getValue("SENSITIVITY", 20.0f)
    }

    private fun sensitivityToProgress(value: Float): Int {
        // This is the inverse of the seek bar formula and truncates toward zero. A sensitivity of
        // 50.05 maps back to about 50, and 0.1 maps to 0.
        return ((value - 0.1) / 99.9 * 100).toInt()
    }

    private fun setupHeader() {

        binding.settingsRow.backButton.setVisibility(View.VISIBLE)
        binding.settingsRow.titleText.setText(getString(StringIds.noTouchTitle))
        binding.settingsRow.titleText.setTextColor(ContextCompat.getColor(this, ColorIds.titleTextColor))
        binding.settingsRow.toolbarLayout.setBackgroundColor(
            ContextCompat.getColor(this, ColorIds.toolbarBackground)
        )
        binding.settingsRow.backButton.setImageResource(
            DrawableIds.backArrow
        )

    }

    private fun setupViews() {
        // The toolbar back button goes through the same onBackPressed path as the system back key,
        // widget handling included.
        binding.settingsRow.backButton.setOnClickListener { view: View? -> onBackPressed() }
        binding.nextImage.setImageResource(
            loadImageResource()
        )
        binding.firstRow.setOnClickListener(this)
    }

    private fun openNotificationTone() {
        val intent = Intent(this, NotificationToneActivity::class.java)
        intent.putExtra("IS_COME_FROM", "IS_COME_FROM_NO_TOUCH")
        launchActivity(intent)
    }

    private fun observeLayoutHeight() {
        binding.secondRow.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first callback, so each call to
                    // observeLayoutHeight measures only once.
                    binding.secondRow.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val firstHeight = binding.mainContent.getHeight()
                    // The banner is shown only when secondRow is taller than mainContent by more
                    // than minFooterSpace. For example, heights 1200 and 900 with a 250 px minimum
                    // give 300 > 250, so the banner shows. A gap of exactly 250 hides it.
                    if (binding.secondRow.getHeight() - firstHeight > resources.getDimensionPixelSize(
                            DimenIds.minFooterSpace
                        )
                    ) {
                        ActivityUtils.showView(
                            this@NoTouchMyPhoneActivity,
                            binding.footerToolbar.bannerAd
                        )
                    } else {
                        ActivityUtils.hideView(
                            this@NoTouchMyPhoneActivity,
                            binding.footerToolbar.bannerAd
                        )
                    }
                }
            })
    }

    private fun loadImageResource(): Int {
        return AppPref.getInstance().getValue("NO_TOUCH_IMAGE_URI", DrawableIds.defaultNoTouchImage)
    }

    /**
     * Checks run in a fixed order: overlay permission first, then OverlayUtils.isOverlayEnabled, then the
     * app-op. Monitoring starts only from the last two branches.
     */
    private fun checkPermissions() {
        // A missing overlay permission also clears the widget flag before the dialog asks for it.
        if (!Settings.canDrawOverlays(this)) {
            MyAppWidget.setNoTouchOn(false)
            DialogHelper.showPermissionDialog(
                this,
                { v -> launchOverlaySettings(this, v) },
                { v -> onOverlayDenied(this, v) }
            )
        } else if (!OverlayUtils.isOverlayEnabled(this)) {
            // When OverlayUtils.isOverlayEnabled returns false, monitoring starts without the
            // app-op check below.
            startMonitoring()
        } else if (!isAppOpAllowed()) {
            DialogHelper.showConfirmDialog(
                this,
                { v -> launchOpsSettings(this, v) },
                { v -> onOpsDenied(this, v) }
            )
        } else {
            binding.playSwitch.setChecked(true)
            startMonitoring()
        }
    }

    private fun launchOverlaySettings(act: NoTouchMyPhoneActivity, view: View) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The "package:" URI opens this app's own overlay permission page instead of the general
        // list.
        intent.data = Uri.parse("package:" + act.packageName)
        act.overlayPermissionLauncher.launch(intent)
    }

    private fun onOverlayDenied(act: NoTouchMyPhoneActivity, view: View) {
        act.binding.playSwitch.setChecked(false)
    }

    private fun launchOpsSettings(act: NoTouchMyPhoneActivity, view: View) {
        val intent = OverlayUtils.buildOverlayIntent(act, act.getPackageName())
        // buildOverlayIntent is assumed non-null here. A null result throws.
        act.opsPermissionLauncher.launch(intent!!)
    }

    private fun onOpsDenied(act: NoTouchMyPhoneActivity, view: View) {
        act.binding.playSwitch.setChecked(false)
    }

    /**
     * This runs from initViews and again on every onComplete. Each run adds a new one-shot layout
     * listener, so the banner is measured again against the current layout.
     */
    private fun initWindow() {
        ActivityUtils.applyWindowInsets(this)
        observeLayoutHeight()
    }

    private fun startMonitoring() {
        // The widget flag is set before the service starts, so the refreshed widgets show the on
        // state. The switch is then forced checked for calls that come from outside the listener.
        MyAppWidget.setNoTouchOn(true)
        val intent = Intent(this, NoTouchService::class.java)
        intent.action = "START_MONITORING"
        startService(intent)
        AppUtils.updateWidgets(this)
        binding.playSwitch.setChecked(true)
    }

    // Checks app-op 10021 for this app through the hidden checkOpNoThrow method
    private fun isAppOpAllowed(): Boolean {
        // Any failure, such as a missing method or a non-Int result, is caught and returns false,
        // which makes checkPermissions show its confirm dialog. Only MODE_ALLOWED counts as
        // allowed; MODE_DEFAULT and every other mode return false.
        try {
            val manager: AppOpsManager =
                getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val m: Method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val result: Int = m.invoke(
                manager,
                10021,
                Process.myUid(),
                getPackageName()
            ) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
