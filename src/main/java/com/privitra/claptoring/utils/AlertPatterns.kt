/*
 * Drives the torch and the vibrator in named, repeating patterns. FlashPatterns keeps one camera
 * id and two main-thread Handlers. The steady mode switches the torch on, disco re-posts a toggle
 * every 500 ms, and SOS re-posts a toggle with alternating 50 and 100 ms delays while sosActive
 * holds. Each mode cancels the other loop before starting, and stop cancels both and turns the
 * torch off. VibrationPatterns maps a mode name to a waveform that loops from its start, using
 * VibrationEffect on API 26 and up and the array call below that.
 */
package com.privitra.claptoring.utils

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

/**
 * The torch modes (FLASH_MODE: DEFAULT_FLASH, SOS_FLASH, DISCO_FLASH), shared by the alert settings,
 * which preview them, and the alert, which runs the saved one. setTorchMode may throw
 * CameraAccessException: the torch switches that the patterns repeat catch it, and the callers of
 * start handle it.
 */
class FlashPatterns(context: Context) {
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    private var torchHandler: Handler? = null
    /**
     * It is kept apart from torchHandler so that removeCallbacksAndMessages(null) clears only SOS
     * steps and leaves a disco loop running.
     */
    private var sosHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * sosRunnable checks this before each step. Once stopSosTimer clears it, any SOS step that
     * still runs neither toggles nor posts another step.
     */
    private var sosActive: Boolean = false
    /**
     * Picks the wait after the next SOS toggle: true gives 50 ms, false gives 100 ms.
     */
    private var blinkOn: Boolean = true

    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Torch control uses the first camera that CameraManager lists. A phone with none leaves
        // cameraId null, and the torch calls then do nothing.
        cameraId = cameraManager?.cameraIdList?.getOrNull(0)
        torchHandler = Handler(Looper.getMainLooper())
    }

    fun start(mode: String) {
        when (mode) {
            "DEFAULT_FLASH" -> {
                stopSosTimer()
                torchHandler?.removeCallbacks(discoRunnable)
                // The torch is switched on directly, not through toggleTorch, so torchStateTracker
                // keeps whatever value the last toggle left.
                cameraId?.let { cameraManager?.setTorchMode(it, true) }
            }

            "SOS_FLASH" -> {
                torchHandler?.removeCallbacks(discoRunnable)
                startSosFlash()
            }

            "DISCO_FLASH" -> {
                stopSosTimer()
                // The first toggle comes after 10 ms. Each run then re-posts itself until
                // removeCallbacks(discoRunnable) is called.
                torchHandler?.postDelayed(discoRunnable, 10)
            }
        }
    }

    /**
     * Both loops are ended before the torch is switched off, so no toggle still queued can turn it
     * back on afterwards.
     */
    fun stop() {
        stopSosTimer()
        torchHandler?.removeCallbacks(discoRunnable)
        turnTorchOff()
    }

    /**
     * The torch flips every 500 ms, giving a 1 s cycle: 500 ms in one state, then 500 ms in the
     * other.
     */
    private val discoRunnable: Runnable = object : Runnable {
        override fun run() {
            toggleTorch()
            torchHandler?.postDelayed(this, 500)
        }
    }

    private fun turnTorchOn() {
        try {
            cameraId?.let {
                cameraManager?.setTorchMode(
                    it, true
                )
            }
        } catch (e: CameraAccessException) {
            Log.e("aaa", "Flashlight  Unable to access camera: $e")
        }
    }

    private fun startSosFlash() {
        torchHandler?.removeCallbacks(discoRunnable)
        turnTorchOff()
        // Queued SOS steps are dropped first, so restarting SOS does not leave two chains running
        // side by side.
        sosHandler?.removeCallbacksAndMessages(null)
        blinkOn = true
        sosActive = true
        // The first step follows torchStateTracker. If it is false, the torch comes on; if it is
        // true, it flips to false and the torch stays off for that step.
        sosHandler?.post(sosRunnable)
    }

    fun turnTorchOff() {
        torchHandler?.removeCallbacks(discoRunnable)
        try {
            cameraId?.let { cameraManager?.setTorchMode(it, false) }
        } catch (e: CameraAccessException) {
            Log.e("aaa", "Flashlight  Unable to access camera: $e")
        }
    }

    fun stopSosTimer() {
        sosActive = false
        sosHandler?.removeCallbacksAndMessages(null)
    }

    private val sosRunnable: Runnable = object : Runnable {
        override fun run() {
            if (sosActive) {
                toggleTorch()
                // Worked example: blinkOn is true, the torch toggles, the next step comes in 50
                // ms, and blinkOn becomes false. That step toggles and waits 100 ms, so one cycle
                // lasts 150 ms.
                if (blinkOn) {
                    sosHandler?.postDelayed(this, 50)
                } else {
                    sosHandler?.postDelayed(this, 100)
                }
                blinkOn = !blinkOn
            }
        }
    }

    // Flips the tracked torch state, then switches the torch to match it
    private fun toggleTorch() {
        // torchStateTracker records what the toggles last asked for, not the torch's real state.
        // Calls to turnTorchOff, and the steady mode, do not update it.
        val isTorchOn = torchStateTracker
        torchStateTracker = !isTorchOn
        if (!isTorchOn) {
            turnTorchOn()
        } else {
            turnTorchOff()
        }
    }

    private var torchStateTracker = false
}

/**
 * The vibration patterns (VIBRATION_MODE), shared like FlashPatterns. Each repeats until
 * stopVibration().
 */
class VibrationPatterns(private val vibrator: Vibrator?) {
    /**
     * A mode name that matches no branch starts nothing.
     */
    fun start(mode: String) {
        when (mode) {
            "DEFAULT_VIBRATION_MODE" -> {
                vibrateDefault()
            }

            "HEART_BEAT_VIBRATION_MODE" -> {
                vibrateHeartBeat()
            }

            "STRONG_VIBRATION_MODE" -> {
                vibrateStrong()
            }

            "TICKTOCK_VIBRATION_MODE" -> {
                vibrateTickTock()
            }
        }
    }

    fun stopVibration() {
        vibrator?.cancel()
    }

    fun vibrateHeartBeat() {
        // Entries alternate between off and on in ms, starting with a 0 ms wait. That gives five
        // 200 ms pulses with 200 ms gaps, and the loop restarts straight after the last pulse.
        val pattern = longArrayOf(0, 200, 200, 200, 200, 200, 200, 200, 200, 200)
        // createWaveform needs API 26; older releases take the same array through vibrate(long[],
        // int).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            vibrator?.vibrate(pattern, 0) // 0 = repeat
        }
    }

    fun vibrateStrong() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The pattern is a 0 ms wait and then 500 ms on, looping with no gap, so the vibration
            // is continuous.
            vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 500), 0))
        } else {
            vibrator?.vibrate(longArrayOf(0, 500), 0)
        }
    }

    fun vibrateTickTock() {
        // There are three 500 ms pulses with 200 ms gaps. Because the loop restarts with a 0 ms
        // wait, the last pulse runs straight into the first, giving 1000 ms of unbroken vibration
        // there.
        val pattern = longArrayOf(0, 500, 200, 500, 200, 500)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            vibrator?.vibrate(pattern, 0)
        }
    }

    fun vibrateDefault() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 3000 ms pulse that repeats with no gap, so the vibration stays continuous until it
            // is cancelled.
            vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 3000), 0))
        } else {
            vibrator?.vibrate(longArrayOf(0, 3000), 0)
        }
    }
}
