/*
 * Runs a settings screen for alerts: flash pattern, vibration pattern, two spoken messages, music
 * volume and a duration in seconds. Every value is kept in AppPref shared preferences, and views
 * are refilled from it at start. Switches show or hide their sections and save on/off flags.
 * Tapping a mode label previews it through FlashPatterns or VibrationPatterns, and tapping the
 * same label again stops the preview; lastFlashMode and lastVibrationMode track this.
 * Text-to-speech reads a typed message while its animation plays, and utterance callbacks reset
 * the animations. Pausing or going back stops every preview and saves both messages.
 */
package com.privitra.claptoring.activities

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.media.AudioManager
import android.os.Bundle
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privitra.claptoring.R
import com.privitra.claptoring.databinding.ActivityNotificationSettingBinding
import com.common.module.storage.AppPref
import com.privitra.claptoring.utils.FlashPatterns
import com.privitra.claptoring.utils.VibrationPatterns
import callbacks.CompletionHost
import ui.dialog.ActivityUtils
import ui.dialog.AdUtils
import ui.dialog.DialogHelper

class NotificationSettingActivity : BaseActivity<ActivityNotificationSettingBinding>(ActivityNotificationSettingBinding::inflate), CompletionHost, TextToSpeech.OnInitListener, View.OnClickListener {
    /**
     * Hands this activity to whatever asks for a CompletionHost, so onComplete below receives the
     * callback.
     */
    override fun getActivityHost(): CompletionHost? {
        return this
    }
    /**
     * Reads through the base class's getBinding on every access.
     */
    private val binding: ActivityNotificationSettingBinding
        get() = getBinding()
    /**
     * Holds the mode whose preview is running. Null at start and "" after a reset both mean no
     * preview, so the next tap on any label starts one.
     */
    private var lastFlashMode: String? = null
    private var lastVibrationMode: String? = null
    private var tts: TextToSpeech? = null
    private var flashPatterns: FlashPatterns? = null
    private var vibrationPatterns: VibrationPatterns? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: listeners are bound before loadSavedSettings sets the switches and
        // before the seek bar gets its value, so those assignments can fire the listeners.
        initViews()
    }

    private fun initViews() {
        displayCutOutInsets(binding.scrollSection.toolbarLayout)
        loadBanner()
        showFlashStatus()
        initTextToSpeech()
        bindListeners()
        binding.etNoTouchMessage.setFilters(arrayOf(this.spaceFilter))
        binding.etFindPhoneMessage.setFilters(arrayOf(this.spaceFilter))
        // bindListeners has already run, so if the saved volume differs from the bar's current
        // progress, onProgressChanged fires. It then stores the value again and sets the music
        // stream to it as the screen opens.
        binding.seekVolume.progress = this.songVolume
        bindClickListeners()
        initCamera()
        // Called once for each group. highlightSelected resets only the group of the view it
        // marks, so the flash and vibration selections both stay marked.
        highlightMode(AppPref.getInstance().sharedPreferences.getString("FLASH_MODE", "DEFAULT_FLASH") as String)
        highlightMode(
            AppPref.getInstance().sharedPreferences.getString(
                "VIBRATION_MODE",
                "DEFAULT_VIBRATION_MODE"
            ) as String
        )
        // These use the switches' state before loadSavedSettings restores it. When a restored
        // value changes a switch, its listener then updates the row's visibility.
        setSpeakSectionVisible(binding.switchSpeak.isChecked)
        setFlashSectionVisible(binding.switchFlash.isChecked)
        setVibrationSectionVisible(binding.switchVibration.isChecked)
        loadSavedSettings()
    }

    override fun onDestroy() {
        // Releases the speech engine. Any later call on tts after this point does nothing useful.
        tts?.shutdown()
        super.onDestroy()
    }

    fun stopVibration() {
        vibrationPatterns?.stopVibration()
    }

    override fun onInit(status: Int) {

    }

    private fun loadBanner() {
        // Also called again from onComplete, so the banner is reloaded and another ad preloaded
        // each time that callback fires.
        AdUtils.showBannerAd(this, binding.adLayout.bannerAd)
        ActivityUtils.preloadAd(this)
    }

    // Rejects a leading space and two spaces in a row, on either side of the cursor
    private val spaceFilter =
        InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            val finalString = dest.substring(0, dstart) + source.toString()
            // Returning "" drops the typed text and returning null keeps it. Only an insertion
            // that is exactly one space is checked, so pasted text with several characters passes
            // unchanged.
            if (dstart == 0 && source.toString() == " ") {
                return@InputFilter ""
            }
            // Example: dest "hi ", dstart 3, source " " gives finalString "hi  ". Index 2 is a
            // space, so the input is rejected. With dest "hi" the character at index 1 is 'i' and
            // dend 2 is past the end, so the space is kept.
            if ((source.toString() == " ") && (finalString.length > 1 && finalString[finalString.length - 2] == ' ' || dest.getOrNull(dend) == ' ')) {
                return@InputFilter ""
            }
            null
        }
    private fun showFlashStatus() {
        binding.scrollSection.backButton.visibility =
            View.VISIBLE
        binding.scrollSection.titleText.text =
            getString(R.string.flashStatus)
        binding.scrollSection.titleText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.accent
            )
        )
        binding.scrollSection.backButton.setImageResource(
            R.drawable.torch_on_icon
        )
    }

    private fun initTextToSpeech() {
        // The init callback is this lambda, not the onInit override. The progress listener is
        // attached only when the engine reports SUCCESS; otherwise speak requests get no
        // callbacks.
        tts = TextToSpeech(
            this,
            fun(status: Int) {
                if (status == TextToSpeech.SUCCESS) {
                    tts?.setOnUtteranceProgressListener(object :
                        UtteranceProgressListener() {
                        override fun onStart(utteranceId: String) {}

                        override fun onDone(utteranceId: String) {
                            // Utterance callbacks arrive off the main thread, so view changes are
                            // posted with runOnUiThread.
                            runOnUiThread {
                                // Sets both animations back to their final frame after a message
                                // finishes.
                                resetIndicators()
                            }
                        }

                        override fun onError(utteranceId: String) {
                            runOnUiThread {
                                hideIndicators()
                            }
                        }

                        override fun onError(utteranceId: String, errorCode: Int) {
                            super.onError(utteranceId, errorCode)
                            runOnUiThread {
                                stopIndicators()
                            }
                        }
                    })
                }
            },
            "com.google.android.tts"
        )
        // Runs right after construction, before the engine has finished starting. A rate of 0.8 is
        // slower than the normal 1.0.
        tts?.setSpeechRate(0.8f)
    }
    private fun loadSavedSettings() {
        binding.etNoTouchMessage.setText(
            AppPref.getInstance().sharedPreferences.getString("MESSAGE_FOR_NO_TOUCH_PHONE", "") as String
        )
        binding.etFindPhoneMessage.setText(
            AppPref.getInstance().sharedPreferences.getString("MESSAGE_FOR_FIND_PHONE", "") as String
        )
        // The stored value is a count of seconds, with 10 as the default.
        binding.tvSelectedTime.text = AppPref.getInstance().sharedPreferences.getInt("SAVE_SELECTED_TIME", 10).toString() + "sec"
        binding.switchVibration.isChecked = AppPref.getInstance().sharedPreferences.getBoolean("IS_VIBRATION_ON", false)
        binding.switchFlash.isChecked = AppPref.getInstance().sharedPreferences.getBoolean("IS_FLASH_ON", false)
        binding.switchSpeak.isChecked = AppPref.getInstance().sharedPreferences.getBoolean("Is_SPEAK_MODE_ON", false)

        // Created here, after the switches are restored. Any vibration call made before this line
        // is skipped by the null-safe calls.
        vibrationPatterns = VibrationPatterns(getSystemService(VIBRATOR_SERVICE) as Vibrator)
    }

    private fun bindListeners() {
        binding.switchFlash.setOnCheckedChangeListener { _, isChecked ->
            lastFlashMode = ""
            lastVibrationMode = ""
            if (isChecked) {
                binding.rowOne.visibility =
                    View.VISIBLE
                saveFlashOn(true)
            } else {
                binding.rowOne.visibility =
                    View.GONE
                stopFlash()
                saveFlashOn(false)
            }
        }
        binding.seekVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                songVolume = progress
                setSystemVolume(progress)
            }
        })
        binding.switchVibration.setOnCheckedChangeListener { _, isChecked ->
            lastFlashMode = ""
            lastVibrationMode = ""
            if (isChecked) {
                binding.rowFive.visibility =
                    View.VISIBLE
                saveVibrationOn(true)
            } else {
                binding.rowFive.visibility =
                    View.GONE
                // Turning vibration off resets the saved vibration mode to the default. The label
                // highlight is not changed here.
                AppPref.getInstance().setValue("VIBRATION_MODE", "DEFAULT_VIBRATION_MODE")
                stopVibration()
                saveVibrationOn(false)
            }
        }
        binding.switchSpeak.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rowThree.visibility =
                    View.VISIBLE
                // Progress 1.0 shows the end frame of each animation while the section is visible.
                binding.animFindPhone.progress = 1.0f
                binding.animNoTouch.progress = 1.0f
                saveSpeakModeOn(true)
            } else {
                binding.rowThree.visibility =
                    View.GONE
                saveSpeakModeOn(false)
                binding.animNoTouch
                    .cancelAnimation()
                binding.animFindPhone
                    .cancelAnimation()
                tts?.stop()
            }
        }
        binding.animNoTouch.setOnClickListener { _: View ->
            val text = binding.etNoTouchMessage.text.toString()
            // A blank message does nothing. Otherwise the other animation is stopped and set to
            // its end frame, so only one plays at a time.
            if (!text.isBlank()) {
                binding.animFindPhone
                    .cancelAnimation()
                binding.animFindPhone.progress = 1.0f
                binding.animNoTouch
                    .playAnimation()

                speakNoTouchMessage()
            }
        }

        binding.animFindPhone.setOnClickListener { _: View ->
            val text = binding.etFindPhoneMessage.text.toString()
            if (!text.isBlank()) {
                binding.animNoTouch
                    .cancelAnimation()
                binding.animNoTouch.progress = 1.0f
                binding.animFindPhone
                    .playAnimation()
                speakFindPhoneMessage()
            }
        }
    }

    private fun speakFindPhoneMessage() {
        val text = binding.etFindPhoneMessage.text.toString()
        if (!text.isBlank()) {
            // QUEUE_FLUSH drops anything queued or playing, so tapping the other message
            // interrupts the current one. This method does not check switchSpeak, while
            // speakNoTouchMessage does.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "SPEAK")
        }
    }

    private fun speakNoTouchMessage() {
        val text = binding.etNoTouchMessage.text.toString()
        if (!text.isBlank() && binding.switchSpeak.isChecked) {
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "SPEAK")
        }
    }

    private fun resetIndicators() {
        binding.animNoTouch.cancelAnimation()
        binding.animNoTouch.progress = 1.0f
        binding.animFindPhone.cancelAnimation()
        binding.animFindPhone.progress = 1.0f
    }

    private fun hideIndicators() {
        // Runs only on the one-argument onError. It hides both animations, and nothing in this
        // class makes them visible again.
        binding.animFindPhone.visibility = View.GONE
        binding.animFindPhone.progress = 0.0f
        binding.animNoTouch.visibility = View.GONE
        binding.animNoTouch.progress = 0.0f
    }

    private fun stopIndicators() {
        binding.animFindPhone.cancelAnimation()
        binding.animNoTouch.cancelAnimation()
    }

    private fun applyFlashMode(mode: String) {
        // Second tap on the running mode: the tracker is cleared, the SOS timer is stopped and the
        // torch is turned off. Example: SOS tapped → starts, lastFlashMode = "SOS_FLASH"; SOS
        // tapped again → stops, lastFlashMode = "".
        if (lastFlashMode == mode) {
            lastFlashMode = ""
            stopSosTimer()
            turnTorchOff()
        } else {
            // The mode is saved even on a device without a flash, and it is read back, so the
            // pattern started equals the mode argument.
            AppPref.getInstance().setValue("FLASH_MODE", mode)
            try {
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    val savedMode =
                        AppPref.getInstance().sharedPreferences.getString("FLASH_MODE", "DEFAULT_FLASH") as String
                    flashPatterns?.start(savedMode)
                }
                // Set whether or not the device has a flash, so a second tap always takes the stop
                // path.
                lastFlashMode = mode
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Backed by preferences, not by a field: each read queries SONG_VOLUME (default 16) and each
     * write stores it.
     */
    private var songVolume: Int
        get() = AppPref.getInstance().sharedPreferences.getInt(
            "SONG_VOLUME",
            16
        )
        private set(volume) {
            AppPref.getInstance().setValue(
                "SONG_VOLUME", volume
            )
        }

    private fun setSystemVolume(volume: Int) {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The progress value is used directly as the music stream's volume index. Flags 0 shows no
        // system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    private fun initCamera() {
        // Created before loadSavedSettings. Until then, flash calls through flashPatterns do
        // nothing.
        flashPatterns = FlashPatterns(this)
    }

    private fun turnTorchOff() {
        flashPatterns?.turnTorchOff()
    }

    private fun saveFlashOn(isFlashON: Boolean) {
        AppPref.getInstance().setValue("IS_FLASH_ON", isFlashON)
    }

    private fun saveSelectedTime(selectedTime: Int) {
        AppPref.getInstance().setValue("SAVE_SELECTED_TIME", selectedTime)
    }

    private fun saveVibrationOn(isVibrationOn: Boolean) {
        AppPref.getInstance().setValue("IS_VIBRATION_ON", isVibrationOn)
    }

    private fun saveFindPhoneMessage() {
        val findphonemessage = binding.etFindPhoneMessage.text.toString()
        AppPref.getInstance().setValue("MESSAGE_FOR_FIND_PHONE", findphonemessage)
    }

    private fun saveNoTouchMessage() {
        val notouchmessage = binding.etNoTouchMessage.text.toString()
        AppPref.getInstance().setValue("MESSAGE_FOR_NO_TOUCH_PHONE", notouchmessage)
    }

    private fun saveSpeakModeOn(isSpeakmodeON: Boolean) {
        AppPref.getInstance().setValue("Is_SPEAK_MODE_ON", isSpeakmodeON)
    }

    private fun saveVibrationMode(vibrationMode: String) {
        AppPref.getInstance().setValue("VIBRATION_MODE", vibrationMode)
    }

    private fun stopFlash() {
        try {
            // The flash stop is skipped on devices without a camera flash, and any
            // CameraAccessException is only printed.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                flashPatterns?.stop()
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun stopSosTimer() {
        flashPatterns?.stopSosTimer()
    }

    private fun bindClickListeners() {
        binding.scrollSection.backButton.setOnClickListener { v: View ->
            onBackPressed()
        }
        binding.timeSelector.setOnClickListener { v: View ->
            showTimePicker()
        }
        binding.defaultFlash.setOnClickListener(this)
        binding.discoFlash.setOnClickListener(this)
        binding.sos.setOnClickListener(this)
        binding.defaultVibration.setOnClickListener(this)
        binding.strong.setOnClickListener(this)
        binding.heartBeat.setOnClickListener(this)
        binding.tickTock.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The flash branches rely on applyFlashMode to save the mode. The vibration branches save
        // it again after applyVibrationMode, so even a tap that stops a preview leaves the tapped
        // mode saved.
        when (v?.id) {
            R.id.sos -> {
                applyFlashMode("SOS_FLASH")
                highlightSelected(binding.sos)
            }

            R.id.defaultFlash -> {
                applyFlashMode("DEFAULT_FLASH")
                highlightSelected(binding.defaultFlash)
            }

            R.id.discoFlash -> {
                applyFlashMode("DISCO_FLASH")
                highlightSelected(binding.discoFlash)
            }

            R.id.defaultVibration -> {
                applyVibrationMode("DEFAULT_VIBRATION_MODE")
                saveVibrationMode("DEFAULT_VIBRATION_MODE")
                highlightSelected(binding.defaultVibration)
            }

            R.id.heartBeat -> {
                applyVibrationMode("HEART_BEAT_VIBRATION_MODE")
                saveVibrationMode("HEART_BEAT_VIBRATION_MODE")
                highlightSelected(binding.heartBeat)
            }

            R.id.strong -> {
                applyVibrationMode("STRONG_VIBRATION_MODE")
                saveVibrationMode("STRONG_VIBRATION_MODE")
                highlightSelected(binding.strong)
            }

            R.id.tickTock -> {
                applyVibrationMode("TICKTOCK_VIBRATION_MODE")
                saveVibrationMode("TICKTOCK_VIBRATION_MODE")
                highlightSelected(binding.tickTock)
            }
        }
    }

    private fun applyVibrationMode(mode: String) {
        if (lastVibrationMode == mode) {
            lastVibrationMode = ""
            stopVibration()
        } else {
            AppPref.getInstance().setValue("VIBRATION_MODE", mode)
            // Writes the mode and reads it straight back, so the pattern started is the one
            // tapped.
            val vibrationMode = AppPref.getInstance().sharedPreferences.getString(
                "VIBRATION_MODE",
                "DEFAULT_VIBRATION_MODE"
            ) as String
            vibrationPatterns?.start(vibrationMode)
            lastVibrationMode = mode
        }
    }

    private fun highlightMode(mode: String) {
        // An unknown saved string matches no branch and leaves the labels unchanged.
        when (mode) {
            "DISCO_FLASH" -> highlightSelected(binding.discoFlash)
            "SOS_FLASH" -> highlightSelected(binding.sos)
            "DEFAULT_FLASH" -> highlightSelected(binding.defaultFlash)
            "HEART_BEAT_VIBRATION_MODE" -> highlightSelected(binding.heartBeat)
            "STRONG_VIBRATION_MODE" -> highlightSelected(binding.strong)
            "TICKTOCK_VIBRATION_MODE" -> highlightSelected(binding.tickTock)
            "DEFAULT_VIBRATION_MODE" -> highlightSelected(binding.defaultVibration)
        }
    }

    private fun showTimePicker() {
        // The picker opens at the saved duration, or 10 seconds if none is saved. The chosen value
        // updates the label and the saved value together.
        val time= AppPref.getInstance().sharedPreferences.getInt(
            "SAVE_SELECTED_TIME",
            10
        )
        DialogHelper.showDurationPickerDialog(
            this,
            "#ffffff",
            time,
            fun(selectedSeconds: Int) {
                binding.tvSelectedTime.text = "${selectedSeconds} sec"
                saveSelectedTime(selectedSeconds)
            }
        )
    }

    private fun setFlashSectionVisible(visible: Boolean) {
        if (visible) binding.rowOne.visibility =
            View.VISIBLE else binding.rowOne.visibility =
            View.GONE
    }

    private fun setVibrationSectionVisible(visible: Boolean) {
        if (visible) binding.rowFive.visibility =
            View.VISIBLE else binding.rowFive.visibility =
            View.GONE
    }

    private fun setSpeakSectionVisible(visible: Boolean) {
        if (visible) binding.rowThree.visibility =
            View.VISIBLE else binding.rowThree.visibility =
            View.GONE
    }

    /**
     * The flash labels (default, disco, SOS) form one group, and the vibration labels (default,
     * heart beat, strong, tick tock) the other. Only the selected view's group is reset before that
     * view is marked.
     */
    private fun highlightSelected(selectedView: TextView) {
        // Identity checks (===) against the bound views decide the group. A view outside both
        // groups is marked without resetting any others.
        if (selectedView === binding.defaultFlash || selectedView === binding.discoFlash ||
            selectedView === binding.sos
        ) {
            binding.defaultFlash.setBackgroundResource(
                R.drawable.unselected_background
            )
            binding.discoFlash.setBackgroundResource(
                R.drawable.unselected_background
            )
            binding.sos.setBackgroundResource(
                R.drawable.unselected_background
            )
        }
        if (selectedView === binding.defaultVibration || selectedView === binding.heartBeat ||
            selectedView === binding.strong || selectedView === binding.tickTock
        ) {
            binding.defaultVibration.setBackgroundResource(
                R.drawable.unselected_background
            )
            binding.heartBeat.setBackgroundResource(
                R.drawable.unselected_background
            )
            binding.strong.setBackgroundResource(
                R.drawable.unselected_background
            )
            binding.tickTock.setBackgroundResource(
                R.drawable.unselected_background
            )
        }
        selectedView.setBackgroundResource(
            R.drawable.selected_background
        )
    }

    override fun onBackPressed() {
        // Stops previews and saves the messages before super. onPause runs after this and repeats
        // stopAll, so the messages are saved twice.
        stopFlash()
        stopVibration()
        saveNoTouchMessage()
        saveFindPhoneMessage()
        binding.animNoTouch.cancelAnimation()
        binding.animFindPhone.cancelAnimation()
        tts?.stop()
        super.onBackPressed()
        // Runs after super.onBackPressed, which starts the finish of the activity.
        ActivityUtils.releaseAd(this)
    }

    override fun onPause() {
        super.onPause()
        stopAll()
    }

    private fun stopAll() {
        // Clearing the trackers means that after returning to the screen, the first tap on any
        // label starts a preview.
        lastFlashMode = ""
        lastVibrationMode = ""
        stopFlash()
        stopVibration()
        saveNoTouchMessage()
        saveFindPhoneMessage()
        binding.animNoTouch.cancelAnimation()
        binding.animFindPhone.cancelAnimation()
        tts?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Section visibility is reapplied from the switches' current state each time the screen
        // returns.
        val isFlashOn = binding.switchFlash.isChecked
        val isVibrationOn = binding.switchVibration.isChecked

        setFlashSectionVisible(isFlashOn)
        setVibrationSectionVisible(isVibrationOn)

    }

    override fun onComplete() {
        // Called through CompletionHost and reloads the banner and the preload.
        loadBanner()
    }
}
