/*
 * Exercises NotificationSettingActivity. Before each test a fake camera "0" and the flash feature
 * are installed, then the screen is set up and its binding is kept. Flash patterns are checked by
 * sampling torch state while simulated time advances. Vibration is checked through the shadow
 * Vibrator, and messages and duration through AppPref after lifecycle steps or dialog clicks. The
 * controller is kept so tests can pause, stop and destroy the screen themselves.
 */
package com.privitra.claptoring

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Vibrator
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.common.module.storage.AppPref
import com.privitra.claptoring.activities.NotificationSettingActivity
import com.privitra.claptoring.databinding.ActivityNotificationSettingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val cameras get() = AppHost.app.getSystemService(CameraManager::class.java)
    private val vibrator get() = AppHost.app.getSystemService(Vibrator::class.java)
    private lateinit var controller: ActivityController<NotificationSettingActivity>
    private lateinit var binding: ActivityNotificationSettingBinding

    @Before
    fun start() {
        AppHost.start()
        // Plain CameraCharacteristics from Shadow stand in for the camera's description.
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics::class.java))
        shadowOf(AppHost.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        controller = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup()
        binding = controller.get().binding as ActivityNotificationSettingBinding
    }

    /**
     * If reading torch mode throws, the torch is counted as off.
     */
    private fun torchOn() = runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false)

    /**
     * Samples torch state once after each step. For example, 12 steps of 25 ms cover 300 ms and
     * give 12 booleans.
     */
    private fun torchStates(steps: Int, stepMillis: Long) = (0 until steps).map {
        AppHost.wait(Duration.ofMillis(stepMillis))
        torchOn()
    }

    @Test
    fun flashModesBlinkAndASecondTapTurnsTheTorchOff() {
        binding.switchFlash.isChecked = true
        // Switching flash on reveals the row of flash mode labels.
        assertEquals(View.VISIBLE, binding.rowOne.visibility)
        binding.sos.performClick()
        val sos = torchStates(12, 25)
        // A blinking pattern must show both on and off within the samples.
        assertTrue(sos.contains(true) && sos.contains(false))
        binding.discoFlash.performClick()
        assertEquals("DISCO_FLASH", AppPref.getInstance().getValue(AppPref.FLASH_MODE, ""))
        // Disco is sampled at 250 ms steps over 1.5 s.
        val disco = torchStates(6, 250)
        assertTrue(disco.contains(true) && disco.contains(false))
        binding.discoFlash.performClick()
        // Tapping the active mode a second time stops it: every sample over the next 1.5 s is off.
        assertEquals(listOf(false, false, false), torchStates(3, 500))
    }

    @Test
    fun aFlashPatternOutlivesTheCameraGoingAway() {
        binding.switchFlash.isChecked = true
        binding.discoFlash.performClick()
        // Another app takes the camera: from now on each torch switch fails.
        cameras!!.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) =
                throw CameraAccessException(CameraAccessException.CAMERA_IN_USE)
        }, null)
        // Two seconds is long enough for the disco pattern to switch the torch several times.
        AppHost.wait(Duration.ofSeconds(2))
        // The screen must still be alive after each switch has thrown.
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun vibrationLabelVibratesAndASecondTapCancels() {
        binding.switchVibration.isChecked = true
        binding.heartBeat.performClick()
        // Tapping the label both starts vibration and stores the mode name.
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals("HEART_BEAT_VIBRATION_MODE", AppPref.getInstance().getValue(AppPref.VIBRATION_MODE, ""))
        binding.heartBeat.performClick()
        assertFalse(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun messagesRejectLeadingAndDoubledSpacesAndAreSavedOnLeaving() {
        val noTouch = binding.etNoTouchMessage.text!!
        // Appended one piece at a time so the field's input rules see each edit. The leading space
        // is dropped, the first space after "down" is kept and the second one is dropped.
        noTouch.append(" ")
        noTouch.append("Put me down")
        noTouch.append(" ")
        noTouch.append(" ")
        noTouch.append("now")
        assertEquals("Put me down now", noTouch.toString())
        binding.etFindPhoneMessage.setText("Here")
        // Pausing is enough to save both messages.
        controller.pause()
        assertEquals("Put me down now", AppPref.getInstance().getValue(AppPref.MESSAGE_FOR_NO_TOUCH_PHONE, ""))
        assertEquals("Here", AppPref.getInstance().getValue(AppPref.MESSAGE_FOR_FIND_PHONE, ""))
        controller.stop().destroy()
        // Destroying the screen shuts down the last TextToSpeech it created.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)
    }

    @Test
    fun pickedDurationIsShownAndStored() {
        assertEquals("10sec", binding.tvSelectedTime.text.toString())
        binding.timeSelector.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Sets the value on the NumberPicker that AppHost.find returns from the dialog's views.
        AppHost.find<NumberPicker>(dialog.window!!.decorView)!!.value = 30
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A short wait lets work posted by the dialog reach the label.
        AppHost.wait(Duration.ofMillis(10))
        assertEquals("30 sec", binding.tvSelectedTime.text.toString())
        // Read as a raw Int from SharedPreferences under SAVE_SELECTED_TIME.
        assertEquals(30, AppPref.getInstance().sharedPreferences.getInt(AppPref.SAVE_SELECTED_TIME, 0))
    }
}
