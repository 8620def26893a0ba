package com.privitra.claptoring.notification.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * One-shot worker whose only job is to schedule the 12-hour reminder work.
 */
class NotificationWorkStart(
	context: Context,
	workerParams: WorkerParameters
) : Worker(context, workerParams) {
	/**
	 * A method where work required to be done is specified.
	 * This is called automatically, and it needs to be handled in the background thread
	 */
	override fun doWork(): Result {
		// The reminder runs only while a network connection is available.
		val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
		val periodicWorkRequest =
			PeriodicWorkRequest.Builder(
				NotificationWorkManager::class.java,
				12,
				TimeUnit.HOURS
			)
				.addTag(NotificationWorkManager::class.java.name).setConstraints(constraints)
				.build()
		// KEEP leaves an already scheduled chain in place, so running this worker again does not
		// reset the 12-hour period.
		WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
			NotificationWorkManager::class.java.name,
			ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest
		)
		return Result.success()
	}
}
