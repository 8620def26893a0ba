/*
 * Keeps clap detection running in a foreground service. onStartCommand posts an ongoing
 * notification, promotes the service to the foreground and then queues a start of the shared
 * ClapDetector on the main looper. onDestroy queues the matching stop. Returning START_STICKY asks
 * the system to recreate the service after it is killed, which runs onStartCommand again, so the
 * notification and the detector start are repeated.
 */
package com.privitra.claptoring.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.resources.ids.ColorIds
import app.resources.theme.DrawableIds
import app.resources.ids.StringIds
import com.privitra.claptoring.activities.SplashActivity
import detection.clap.ClapDetector

class ClapDetectionService : Service() {
	/**
	 * Main-looper handler that runs detector starts and stops one at a time on the main thread, in
	 * the order they were posted and after the current callback returns.
	 */
	private val handler = Handler(Looper.getMainLooper())

	override fun onBind(intent: Intent?): IBinder? {
		return null
	}

	/**
	 * Queued rather than called directly, so the detector starts only after onStartCommand has
	 * finished the foreground setup.
	 */
	private fun postStartDetection() {
		handler.post {
			startDetection()
		}
	}

	private fun postStopDetection() {
		handler.post {
			stopDetection()
		}
	}

	companion object {
		private var instance: ClapDetectionService? = null

		/**
		 * Both helpers go through ClapDetector.getInstance(), so stopDetection acts on the same
		 * detector object that startDetection started.
		 */
		private fun startDetection() {
			val clapDetector = ClapDetector.getInstance()
			clapDetector.startListening()
		}

		private fun stopDetection() {
			val clapDetector = ClapDetector.getInstance()
			clapDetector.stop()
		}

		fun ensureInstance() {
			if (instance == null) {
				instance = ClapDetectionService()
			}
		}
	}

	/**
	 * Posts and promotes one notification under id 1234; because notify and startForeground use
	 * the same id, the user sees a single entry.
	 */
	private fun showForegroundNotification() {
		val channelId = packageName
		val notificationManager =
			getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		// Channels exist only from API 26; the channel is silent, without vibration or badge, and
		// hidden on the lock screen.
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
				PendingIntent.getActivity(
					this,
					0,
					intent,
					PendingIntent.FLAG_MUTABLE
				)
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
		notificationManager.notify(1234, builder.build())
		// From API 34 the foreground type must be given; if the system refuses the microphone
		// type, the exception is caught and the service stops itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			try {
				startForeground(
					1234, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
				)
			} catch (e: Exception) {
				stopSelf()
			}
		} else {
			startForeground(1234, builder.build())
		}
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		showForegroundNotification()
		postStartDetection()
		return START_STICKY
	}

	/**
	 * The stop is only queued here, so the detector is stopped after super.onDestroy has returned.
	 */
	override fun onDestroy() {
		postStopDetection()
		super.onDestroy()
	}
}
