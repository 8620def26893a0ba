/*
 * Robolectric tests of clap detection for the find-my-phone feature. hear() feeds the shadow
 * microphone made-up samples: quiet noise around a clap, or a steady tone. runDetection() then
 * runs ClapDetectionService and collects every screen it starts; only the clap should open
 * AlertActivity with the find-phone extra. The switch tests cover a denied microphone, which must
 * show a rationale and start nothing, and the maker's overlay permission, which keeps detection
 * off until it is granted. After each test the detector is stopped and the source cleared.
 */
package com.privitra.claptoring

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import com.privitra.claptoring.activities.AlertActivity
import com.privitra.claptoring.activities.FindMyPhoneActivity
import com.privitra.claptoring.databinding.ActivityFindMyPhoneBinding
import com.privitra.claptoring.service.ClapDetectionService
import detection.clap.ClapDetector
import org.junit.After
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration
import kotlin.math.exp
import kotlin.math.sin
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FindPhoneTest {
    /**
     * The synthetic sounds are built at the detector's own rate, so a duration in seconds maps to
     * as many samples as it reads.
     */
    private val rate = ClapDetector.SAMPLE_RATE

    @Before
    fun start() {
        AppHost.start()
    }

    @After
    fun stopListening() {
        // Stopping here keeps the detector from reading on into the next test's source.
        ClapDetector.getInstance().stop()
        ShadowAudioRecord.clearSource()
    }

    /**
     * Noise within ±40, far below a clap's ±20000; 0.5 seconds gives rate/2 samples.
     */
    private fun quiet(seconds: Double) = ShortArray((rate * seconds).toInt()) { Random.nextInt(-40, 40).toShort() }

    /** A hand clap: a loud burst that dies away within a few milliseconds. */
    private fun clap() = ShortArray(rate / 20) { i ->
        (Random.nextInt(-20000, 20000) * exp(-i / (rate * 0.003))).toInt().toShort()
    }

    /**
     * A 1000 Hz sine at amplitude 10000, loud and even for its whole length, unlike the clap's
     * short burst.
     */
    private fun tone(seconds: Double) = ShortArray((rate * seconds).toInt()) { i ->
        (10000 * sin(2 * Math.PI * 1000 * i / rate)).toInt().toShort()
    }

    /** The microphone hears these samples, then quiet. */
    private fun hear(vararg parts: ShortArray) {
        // Parts are joined in the order given into one array.
        val sound = parts.reduce { a, b -> a + b }
        var next = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInShorts) {
                    // Past the end of the sound it writes zeros, so reads keep succeeding with
                    // silence.
                    audioData[offsetInShorts + i] = if (next < sound.size) sound[next++] else 0
                }
                // The short sleep keeps reads of the trailing silence from spinning at full speed.
                if (next >= sound.size) Thread.sleep(5)
                // Always reports a full read of the size asked for.
                return sizeInShorts
            }
        })
    }

    /** Runs the service as the system would, and waits until the microphone was heard. */
    private fun runDetection(intent: Intent): List<Intent> {
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        Robolectric.buildService(ClapDetectionService::class.java, intent).create().startCommand(0, 1)
        val started = mutableListOf<Intent>()
        // 40 rounds of 50 ms looper time plus 50 ms real sleep, about 2 seconds in all. That is as
        // long as the longest sound here, and the real sleep lets reading done off the main looper
        // keep up.
        repeat(40) {
            AppHost.wait(Duration.ofMillis(50))
            Thread.sleep(50)
            // Collects every screen started during the round.
            generateSequence { AppHost.nextStarted() }.forEach { started += it }
        }
        return started
    }

    @Test
    fun switchOnStartsDetectionAndAClapOpensTheAlert() {
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With the overlay permission already given, turning the switch on goes straight to
        // starting the service.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(FindMyPhoneActivity::class.java).setup().get()
        (screen.binding as ActivityFindMyPhoneBinding).enableSwitch.isChecked = true
        // The switch only queues the service start; the test reads that intent here and runs the
        // service itself in runDetection.
        val service = shadowOf(AppHost.app).nextStartedService
        assertEquals(ClapDetectionService::class.java.name, service.component!!.className)

        hear(quiet(0.5), clap(), quiet(0.5))
        val alerts = runDetection(service).filter { it.component?.className == AlertActivity::class.java.name }
        // Exactly one alert, so a single clap must not open it twice.
        assertEquals(1, alerts.size)
        assertEquals("IS_COME_FROM_FIND_PHONE", alerts[0].getStringExtra("IS_COME_FROM"))
    }

    @Test
    fun steadySoundIsNotAClap() {
        hear(quiet(0.5), tone(1.0), quiet(0.5))
        // The service is started from a plain intent, without going through the switch.
        val started = runDetection(Intent(AppHost.app, ClapDetectionService::class.java))
        assertTrue(started.none { it.component?.className == AlertActivity::class.java.name })
    }

    @Test
    fun switchWithMicrophoneDeniedShowsRationaleAndStartsNothing() {
        val screen = Robolectric.buildActivity(FindMyPhoneActivity::class.java).setup().get()
        val binding = screen.binding as ActivityFindMyPhoneBinding
        binding.enableSwitch.isChecked = true
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // After the denial the switch must be back off, so it never shows detection on without the
        // microphone.
        assertFalse(binding.enableSwitch.isChecked)
        assertNull(shadowOf(AppHost.app).nextStartedService)
    }

    @Test
    fun refusedOnTheMakersOverlayScreenDetectionStaysOffUntilGranted() {
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        // The maker's overlay op is refused while the standard overlay check passes.
        AppHost.makersOverlayOp(AppOpsManager.MODE_IGNORED)
        val screen = Robolectric.buildActivity(FindMyPhoneActivity::class.java).setup().get()
        val binding = screen.binding as ActivityFindMyPhoneBinding
        binding.enableSwitch.isChecked = true
        // Allowing, then coming back with the op still refused, must leave the switch off and no
        // service started.
        AppHost.allowAndComeBack(screen)
        assertFalse(binding.enableSwitch.isChecked)
        assertNull(shadowOf(AppHost.app).nextStartedService)

        AppHost.makersOverlayOp(AppOpsManager.MODE_ALLOWED)
        // Once the op is allowed, the same round trip must turn the switch on and start the
        // service.
        AppHost.allowAndComeBack(screen)
        assertTrue(binding.enableSwitch.isChecked)
        assertEquals(ClapDetectionService::class.java.name, shadowOf(AppHost.app).nextStartedService.component!!.className)
    }
}
