/*
 * Watches the accelerometer and opens an alert screen when the device is moved hard enough. A
 * START_MONITORING command shows a foreground notification and registers the sensor listener, and
 * STOP_MONITORING unregisters it and drops the foreground state. A receiver registered in onCreate
 * lets other components reload the sensitivity or clear the alertPending latch. Once a strong
 * reading sets that latch, no further alert opens until a broadcast or a finished utterance clears
 * it.
 */
package com.privitra.claptoring.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.resources.ids.ColorIds
import app.resources.theme.DrawableIds
import app.resources.ids.StringIds
import com.privitra.claptoring.activities.AlertActivity
import com.privitra.claptoring.activities.SplashActivity
import com.common.module.storage.AppPref

class NoTouchService : Service(), SensorEventListener, TextToSpeech.OnInitListener,
	MediaPlayer.OnCompletionListener, TextToSpeech.OnUtteranceCompletedListener {
	/**
	 * Checked first in onSensorChanged, so readings that still arrive after stopMonitoring are
	 * ignored.
	 */
	private var monitoring = false
	private var sensorManager: SensorManager? = null
	/**
	 * Replaced by readSensitivity in startMonitoring, so it is 30 or more whenever monitoring
	 * runs; the default stored value is 50.
	 */
	private var sensitivity = 0.5f
	private var mediaPlayer: MediaPlayer? = null
	var tts: TextToSpeech? = null
	/**
	 * Set after an alert opens and cleared by the STOP_MY_TTS_IN_IMMEDIATE or RESTART_DETECTION
	 * broadcasts or by onUtteranceCompleted.
	 */
	var alertPending = false
	/**
	 * Registered in onCreate and unregistered in onDestroy; it handles the three actions added to
	 * the filter there.
	 */
	private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			when (intent.action) {
				"UPDATE_SENSITIVITY" -> sensitivity = readSensitivity()

				"STOP_MY_TTS_IN_IMMEDIATE" -> {
					// The speech engine is stopped and shut down only when one exists, but the
					// latch is cleared either way.
					if (tts != null) {
						tts!!.stop()
						tts!!.shutdown()
					}
					alertPending = false
				}

				"RESTART_DETECTION" -> {
					alertPending = false
				}
			}
		}
	}

	companion object {
		private var instance: NoTouchService? = null

		fun ensureInstance() {
			if (instance == null) {
				instance = NoTouchService()
			}
		}
	}

	override fun onBind(intent: Intent?): IBinder? {
		return null
	}
	override fun onCompletion(mediaPlayer: MediaPlayer?) {

	}

	/**
	 * Example: a stored 20 is raised, written back as 30 and returned as 30; a stored 80 is
	 * returned unchanged.
	 */
	private fun readSensitivity(): Float {
		val sensitivity: Float = AppPref.getInstance().sharedPreferences
			.getFloat("SENSITIVITY", 50f)
		// Values below the minimum of 30 are raised to it and stored back
		if (sensitivity < 30f) {
			AppPref.getInstance()
				.setValue("SENSITIVITY", 30f)
			return 30f
		}
		return sensitivity
	}

	/**
	 * A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed; the extra tells
	 * AlertActivity which feature opened it.
	 */
	private fun showAlert() {
		val intent = Intent(this, AlertActivity::class.java)
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.putExtra(
			"IS_COME_FROM",
			"IS_COME_FROM_NO_TOUCH"
		)
		startActivity(intent)
	}

	private fun showMonitoringNotification() {
		val channelId = packageName
		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationChannel = NotificationChannel(
				channelId, getString(StringIds.notificationTitle),
				NotificationManager.IMPORTANCE_LOW
			)
			notificationChannel.description = getString(StringIds.channelDescription)
			notificationChannel.enableLights(true)
			notificationChannel.setSound(null, null)
			notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
			notificationChannel.lightColor = Color.BLUE
			notificationChannel.enableVibration(false)
			notificationChannel.vibrationPattern = longArrayOf(0)
			notificationChannel.setShowBadge(false)
			notificationManager.createNotificationChannel(notificationChannel)
		}

		//Creating an intent for notification
		val intent = Intent(this, SplashActivity::class.java)
		val pendingIntent =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				PendingIntent.getActivity(
					this,
					0,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
				)
			} else {
				PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)
			}
		val builder = NotificationCompat.Builder(this, channelId)
		builder.setSmallIcon(DrawableIds.notificationIcon)
			.setVibrate(longArrayOf(0))
			.setPriority(NotificationCompat.PRIORITY_DEFAULT)
			.setColor(ContextCompat.getColor(this, ColorIds.notificationColor))
			.setVisibility(Notification.VISIBILITY_SECRET)
			.setStyle(NotificationCompat.DecoratedCustomViewStyle())
			.setWhen(0)
			.setAutoCancel(true)
			.setOngoing(true)
			.setContentIntent(pendingIntent)
		// Uses id 6433, so this notification is separate from the one ClapDetectionService posts
		// on the same channel id.
		notificationManager.notify(6433, builder.build())
		// On API 34 and later the special-use type is requested; if the system refuses it, the
		// exception is caught and the service stops itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			try {
				startForeground(
					6433,
					builder.build(),
					ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
				)
			} catch (e: Exception) {
				stopSelf()
			}
		} else {
			startForeground(6433, builder.build())
		}
	}

	/**
	 * The flag is set before the listener is registered, so the first readings are not dropped.
	 */
	private fun startMonitoring() {
		monitoring = true
		sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
		val accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
		sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
		sensitivity = readSensitivity()
	}

	private fun stopForegroundMonitoring() {
		// Passing true also removes the notification posted under 6433.
		stopForeground(true)
	}

	private fun stopMonitoring() {
		monitoring = false
		sensorManager?.unregisterListener(this)
	}

	/**
	 * Maps a 0–100 percentage to the player's 0.0–1.0 range on both channels, for example 10
	 * becomes 0.1; it does nothing when no player exists.
	 */
	private fun setVolume(volume: Int) {
		if (mediaPlayer != null) {
			mediaPlayer!!.setVolume(volume / 100f, volume / 100f)
		}
	}

	override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
	override fun onCreate() {
		super.onCreate()
		val filter = IntentFilter()
		filter.addAction("STOP_MY_TTS_IN_IMMEDIATE")
		filter.addAction("RESTART_DETECTION")
		filter.addAction("UPDATE_SENSITIVITY")
		// From API 33 an export flag is required; RECEIVER_NOT_EXPORTED stops other apps from
		// sending these actions to this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
		} else {
			registerReceiver(receiver, filter)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		stopMonitoring()
		stopForegroundMonitoring()
		unregisterReceiver(receiver)
	}

	/**
	 * The listener is attached once the engine is ready, so finished utterances can clear
	 * alertPending.
	 */
	override fun onInit(status: Int) {
		tts?.setOnUtteranceCompletedListener(this)
	}

	/**
	 * The magnitude includes gravity, about 9.81 at rest, which stays below the fixed bound of 10.
	 * With sensitivity 50 the limit is 0.3*50 = 15, and a reading of (6, 8, 12) gives sqrt(244) ≈
	 * 15.6, which fires. With sensitivity 30 the limit is 9, so the bound of 10 decides.
	 */
	override fun onSensorChanged(sensorEvent: SensorEvent?) {
		if (!monitoring || sensorEvent == null) return
		val sensor = sensorEvent.sensor
		if (sensor != null &&
			Sensor.TYPE_ACCELEROMETER == sensor.type
		) {
			val x = sensorEvent.values[0]
			val y = sensorEvent.values[1]
			val z = sensorEvent.values[2]
			val acceleration = Math.sqrt((x * x + y * y + z * z).toDouble()).toFloat()
			// The alert fires above 10 and above 30% of the configured sensitivity
			if (acceleration >= 10 && acceleration > (0.3 * sensitivity)) {
				// The latch limits a burst of strong readings to one alert screen.
				if (!alertPending) {
					showAlert()
					alertPending = true
				}
			}
		}
	}

	override fun onUtteranceCompleted(utteranceId: String?) {
		alertPending = false
	}

	/**
	 * After a sticky restart the intent is null, so no action matches and monitoring does not
	 * resume. UPDATE_VOLUME falls back to 10 when the extra is missing.
	 */
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		val action = intent?.action
		if (action != null) {
			when (action) {
				"START_MONITORING" -> {
					showMonitoringNotification()
					startMonitoring()
				}

				"STOP_MONITORING" -> {
					stopMonitoring()
					stopForegroundMonitoring()
				}

				"UPDATE_VOLUME" -> setVolume(intent!!.getIntExtra("VOLUME", 10))
			}
		}
		return START_STICKY
	}
}
