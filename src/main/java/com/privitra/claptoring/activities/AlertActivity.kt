/*
 * onCreate picks the mode from the intent, starts each output that the saved preferences turn on,
 * and posts a stop after the saved number of seconds. stopAlert is the one exit: the Stop button,
 * that timer and onDestroy all call it, and the stopped flag makes every later call a no-op. Once
 * stopped it releases each output, broadcasts RESTART_DETECTION to this package and finishes.
 */
package com.privitra.claptoring.activities

import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import app.resources.theme.DrawableIds
import com.common.module.storage.AppPref
import com.privitra.claptoring.R
import com.privitra.claptoring.databinding.ActivityAlertBinding
import com.privitra.claptoring.utils.FlashPatterns
import com.privitra.claptoring.utils.VibrationPatterns

/**
 * The alert of a mode (IS_COME_FROM: a clap, or the phone being moved): rings that mode's tone in a
 * loop with its image, and the flash, vibration and spoken message as the alert settings say, until
 * the saved duration has passed or the user stops it. Then detection starts again.
 */
class AlertActivity : BaseActivity<ActivityAlertBinding>(ActivityAlertBinding::inflate), TextToSpeech.OnInitListener {
    private val handler = Handler(Looper.getMainLooper())
    private var findPhone = true
    private var mediaPlayer: MediaPlayer? = null
    private var flashPatterns: FlashPatterns? = null
    private var vibrationPatterns: VibrationPatterns? = null
    private var tts: TextToSpeech? = null
    private var stopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than IS_COME_FROM_NO_TOUCH, a missing extra included, counts as the
        // find-phone mode.
        findPhone = intent.getStringExtra("IS_COME_FROM") != "IS_COME_FROM_NO_TOUCH"
        val pref = AppPref.getInstance()
        binding.alertImage.setImageResource(
            if (findPhone) pref.getValue(AppPref.FIND_PHONE_IMAGE_URI, DrawableIds.defaultPhoneImage)
            else pref.getValue(AppPref.NO_TOUCH_IMAGE_URI, DrawableIds.defaultNoTouchImage)
        )
        binding.btnStop.setOnClickListener { stopAlert() }
        playTone(pref)
        if (pref.getValue(AppPref.IS_FLASH_ON, false)) {
            startFlash(pref.getValue(AppPref.FLASH_MODE, "DEFAULT_FLASH"))
        }
        if (pref.getValue(AppPref.IS_VIBRATION_ON, false)) {
            vibrationPatterns = VibrationPatterns(getSystemService(VIBRATOR_SERVICE) as Vibrator)
            vibrationPatterns?.start(pref.getValue(AppPref.VIBRATION_MODE, "DEFAULT_VIBRATION_MODE"))
        }
        if (pref.getValue(AppPref.Is_SPEAK_MODE_ON, false)) {
            tts = TextToSpeech(this, this)
        }
        // The saved value is in seconds; the default 10 gives a stop 10 * 1000 = 10,000 ms after
        // start, and the 1000L keeps the product a Long.
        handler.postDelayed({ stopAlert() }, pref.getValue(AppPref.SAVE_SELECTED_TIME, 10) * 1000L)
    }

    override fun onInit(status: Int) {
        val message = AppPref.getInstance().getValue(
            if (findPhone) AppPref.MESSAGE_FOR_FIND_PHONE else AppPref.MESSAGE_FOR_NO_TOUCH_PHONE, ""
        )
        // Speech starts only here, once the engine is ready; that can come after the alert
        // stopped, so the stopped check keeps it silent then, as does a blank message.
        if (status == TextToSpeech.SUCCESS && message.isNotBlank() && !stopped) {
            tts?.speak(message, TextToSpeech.QUEUE_FLUSH, null, "ALERT")
        }
    }

    /** The mode's saved tone, or the first built-in one, at the saved volume. */
    private fun playTone(pref: AppPref) {
        val saved = pref.getValue(if (findPhone) AppPref.FIND_PHONE_SONG_URI else AppPref.NO_TOUCH_SONG_URI, "")
        // With no saved tone, an android.resource URI to the bundled police sound of this package
        // is built instead.
        val tone = saved.ifEmpty { "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/${R.raw.police}" }
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The saved volume, 16 by default, is capped at the music stream's maximum, so on a stream
        // whose maximum is 15 it becomes 15; the flag 0 shows no volume panel.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            pref.getValue(AppPref.SONG_VOLUME, 16).coerceAtMost(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)),
            0
        )
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(this@AlertActivity, Uri.parse(tone))
                isLooping = true
                prepare()
                start()
            }
        } catch (e: Exception) {
            // A tone that cannot be played (a removed file) leaves the rest of the alert running.
            e.printStackTrace()
        }
    }

    private fun startFlash(mode: String) {
        try {
            // Only a device that reports a camera flash gets a FlashPatterns; elsewhere the flash
            // setting has no effect.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                flashPatterns = FlashPatterns(this)
                flashPatterns?.start(mode)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun stopAlert() {
        if (stopped) return
        stopped = true
        // Removing every callback cancels the pending timed stop when the user stops first.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        try {
            flashPatterns?.stop()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        vibrationPatterns?.stopVibration()
        tts?.stop()
        tts?.shutdown()
        // setPackage keeps this broadcast to receivers in this app.
        sendBroadcast(Intent("RESTART_DETECTION").setPackage(packageName))
        finish()
    }

    override fun onDestroy() {
        // Calling stopAlert here releases the player and shuts down speech even when the screen
        // closes some other way; if it already ran, the flag makes this call return at once.
        stopAlert()
        super.onDestroy()
    }
}
