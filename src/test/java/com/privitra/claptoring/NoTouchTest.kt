/*
 * Drives the no-touch monitor under Robolectric. Before each test a shadow accelerometer is
 * registered. switchOn flips the screen's switch, takes the service intent the screen started and
 * runs NoTouchService itself. move then delivers readings to every listener registered with the
 * shadow SensorManager. alertsStarted drains AppHost.nextStarted and counts AlertActivity launches
 * tagged as coming from no-touch. switchOn must come before move, because readings reach only
 * listeners that exist when they are sent.
 */
package com.privitra.claptoring

import android.app.AppOpsManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.common.module.storage.AppPref
import com.privitra.claptoring.activities.AlertActivity
import com.privitra.claptoring.activities.NoTouchMyPhoneActivity
import com.privitra.claptoring.databinding.ActivityNoTouchMyPhoneBinding
import com.privitra.claptoring.service.NoTouchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoTouchTest {
    /**
     * A getter, so each use fetches the SensorManager from the app that AppHost.start set up for
     * the current test.
     */
    private val sensors get() = AppHost.app.getSystemService(SensorManager::class.java)
    /**
     * JUnit builds a new test instance per test, so each test gets its own sensor, added in
     * start().
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    @Before
    fun start() {
        AppHost.start()
        shadowOf(sensors).addSensor(accelerometer)
    }

    /** Switches monitoring on from its screen and runs the service it starts, as the system would. */
    private lateinit var binding: ActivityNoTouchMyPhoneBinding

    private fun switchOn(): NoTouchService {
        // Overlay permission is granted first so that checking the switch starts the service.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(NoTouchMyPhoneActivity::class.java).setup().get()
        // Kept in a field because sensitivityBelowThirtyIsRaisedAndStored later moves the seek
        // bar.
        binding = screen.binding as ActivityNoTouchMyPhoneBinding
        binding.playSwitch.isChecked = true
        val intent = shadowOf(AppHost.app).nextStartedService
        assertEquals("START_MONITORING", intent.action)
        // Robolectric does not run started services, so the captured intent is delivered with
        // flags 0 and start id 1, which registers the service's sensor listener.
        return Robolectric.buildService(NoTouchService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun move(x: Float, y: Float, z: Float) {
        // Values are in m/s² on x, y and z, as the platform's accelerometer reports them.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, z)).build()
        )
    }

    /**
     * generateSequence keeps calling AppHost.nextStarted until it returns null, and only intents
     * carrying the no-touch origin extra are counted.
     */
    private fun alertsStarted() = generateSequence { AppHost.nextStarted() }
        .count { it.component?.className == AlertActivity::class.java.name && it.getStringExtra("IS_COME_FROM") == "IS_COME_FROM_NO_TOUCH" }

    @Test
    fun movingThePhoneOpensTheAlertOnceUntilDetectionRestarts() {
        switchOn()
        // A phone lying still reads only gravity on z, and this must not raise an alert.
        move(0f, 0f, 9.8f)
        assertEquals(0, alertsStarted())
        move(20f, 5f, 9.8f)
        // Both readings are well past the resting one, but the test expects a single alert for the
        // pair.
        move(20f, 5f, 9.8f)
        assertEquals(1, alertsStarted())
        // The broadcast is limited to the app's own package. The short wait lets the receiver run
        // before the next reading.
        AppHost.app.sendBroadcast(Intent("RESTART_DETECTION").setPackage(AppHost.app.packageName))
        AppHost.wait(Duration.ofMillis(10))
        move(20f, 5f, 9.8f)
        // After the restart, this read expects exactly one matching alert intent.
        assertEquals(1, alertsStarted())
    }

    @Test
    fun sensitivityBelowThirtyIsRaisedAndStored() {
        val service = switchOn()
        // switchOn has already taken the only service start, so the queue is now empty.
        assertNull(shadowOf(AppHost.app).nextStartedService)
        // The seek bar's lowest tenth stores a sensitivity of about 10; the service then reloads it.
        binding.seekBar.progress = 10
        // Seek bar 10 stores about 10.09, and the 0.01 tolerance absorbs float rounding.
        assertEquals(10.09f, AppPref.getInstance().getValue(AppPref.SENSITIVITY, 0f), 0.01f)
        AppHost.app.sendBroadcast(Intent("UPDATE_SENSITIVITY").setPackage(AppHost.app.packageName))
        AppHost.wait(Duration.ofMillis(10))
        // Once the service reloads, a stored value below 30 has been written back as 30.
        assertEquals(30f, AppPref.getInstance().getValue(AppPref.SENSITIVITY, 0f))
        // At sensitivity 30 a movement must reach 9 (0.3 x 30) and 10: 10.5 counts.
        move(10.5f, 0f, 0f)
        assertEquals(1, alertsStarted())
        // The service was built by the test, so the test destroys it too.
        service.onDestroy()
    }

    @Test
    fun refusedOnTheMakersOverlayScreenMonitoringStaysOffUntilGranted() {
        ShadowSettings.setCanDrawOverlays(true)
        // Canvas overlays are allowed, but this op is set to ignored, so the switch must still
        // fail to start monitoring.
        AppHost.makersOverlayOp(AppOpsManager.MODE_IGNORED)
        val screen = Robolectric.buildActivity(NoTouchMyPhoneActivity::class.java).setup().get()
        binding = screen.binding as ActivityNoTouchMyPhoneBinding
        binding.playSwitch.isChecked = true
        AppHost.allowAndComeBack(screen)
        // Coming back while the op is ignored turns the switch off again and starts no service.
        assertFalse(binding.playSwitch.isChecked)
        assertNull(shadowOf(AppHost.app).nextStartedService)

        AppHost.makersOverlayOp(AppOpsManager.MODE_ALLOWED)
        AppHost.allowAndComeBack(screen)
        // Once the op is allowed, the same return path turns the switch on and starts monitoring.
        assertTrue(binding.playSwitch.isChecked)
        assertEquals("START_MONITORING", shadowOf(AppHost.app).nextStartedService.action)
    }
}
