/*
 * Robolectric tests of AlertActivity opened for the no-touch alert. start() resets the app, adds a
 * camera with a flash, registers a tone the shadow player can prepare, and saves the alert
 * settings. openNoTouchAlert then sets flash, vibration and speech before launching the screen.
 * The first test checks that every output starts and that all stop after the saved five seconds,
 * along with a restart broadcast and the screen finishing. The second checks that only the tone
 * plays when the rest is off. Every MediaPlayer created is collected in players.
 */
package com.privitra.claptoring

import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import com.common.module.storage.AppPref
import com.privitra.claptoring.activities.AlertActivity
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlertTest {
    private val app get() = AppHost.app
    private val cameras get() = app.getSystemService(CameraManager::class.java)
    private val vibrator get() = app.getSystemService(Vibrator::class.java)
    /**
     * The tone is a raw resource addressed by an android.resource Uri, the same form start()
     * registers with the shadow player.
     */
    private val noTouchTone get() = Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${app.packageName}/${R.raw.alarm}")
    /**
     * Filled by the create listener set in start(); JUnit builds a new test instance for each
     * test, so the list starts empty each time.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /** Robolectric knows a torch's state only once it was set. */
    private fun torchOn() = runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false)

    @Before
    fun start() {
        AppHost.start()
        // Camera id "0" is the one torchOn reads.
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics::class.java))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        // MediaInfo(1000, 0) gives the tone a 1000 ms length and no preparation delay; the shadow
        // player cannot prepare a source that has no media info registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, noTouchTone), ShadowMediaPlayer.MediaInfo(1000, 0))
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val pref = AppPref.getInstance()
        pref.setValue(AppPref.NO_TOUCH_SONG_URI, noTouchTone.toString())
        pref.setValue(AppPref.FLASH_MODE, "DEFAULT_FLASH")
        pref.setValue(AppPref.VIBRATION_MODE, "STRONG_VIBRATION_MODE")
        pref.setValue(AppPref.MESSAGE_FOR_NO_TOUCH_PHONE, "Put me down")
        pref.setValue(AppPref.MESSAGE_FOR_FIND_PHONE, "Here I am")
        // Alert length in seconds; the first test waits exactly this long before it expects
        // everything stopped.
        pref.setValue(AppPref.SAVE_SELECTED_TIME, 5)
    }

    private fun openNoTouchAlert(flash: Boolean, vibration: Boolean, speech: Boolean): AlertActivity {
        val pref = AppPref.getInstance()
        pref.setValue(AppPref.IS_FLASH_ON, flash)
        pref.setValue(AppPref.IS_VIBRATION_ON, vibration)
        pref.setValue(AppPref.Is_SPEAK_MODE_ON, speech)
        // This extra selects the no-touch alert, whose message and tone start() saved.
        val intent = Intent(app, AlertActivity::class.java).putExtra("IS_COME_FROM", "IS_COME_FROM_NO_TOUCH")
        // setup() takes the screen through create, start and resume, so its outputs have already
        // begun when it returns.
        return Robolectric.buildActivity(AlertActivity::class.java, intent).setup().get()
    }

    @Test
    fun alertRunsTheSavedSettingsThenStopsAndRestartsDetection() {
        val alert = openNoTouchAlert(flash = true, vibration = true, speech = true)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Speech waits for the engine's init callback, which the shadow does not fire by itself,
        // so the test fires it with SUCCESS.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

        assertTrue(torchOn())
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals("Put me down", shadowOf(tts).lastSpokenText)
        // single() also asserts that exactly one player was created.
        val player = players.single()
        assertEquals(DataSource.toDataSource(app, noTouchTone), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // Five seconds of main-looper time, matching SAVE_SELECTED_TIME; the alert should then
        // have stopped every output.
        AppHost.wait(Duration.ofSeconds(5))
        assertFalse(torchOn())
        assertFalse(shadowOf(vibrator).isVibrating)
        assertTrue(shadowOf(tts).isShutdown)
        assertEquals(ShadowMediaPlayer.State.END, player.state)
        // Searches all broadcasts sent so far, not only the last one.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "RESTART_DETECTION" })
        assertTrue(alert.isFinishing)
    }

    @Test
    fun withFlashVibrationAndSpeechOffOnlyTheTonePlays() {
        openNoTouchAlert(flash = false, vibration = false, speech = false)
        assertFalse(torchOn())
        assertFalse(shadowOf(vibrator).isVibrating)
        // Null means no TextToSpeech was created at all while speech is off.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }
}
