package com.privitra.claptoring.notification.workmanager

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.resources.ids.StringIds
import com.privitra.claptoring.application.BaseApplication
import com.common.module.storage.AppPref
import ui.dialog.AppUtils

/**
 * Worker that posts the periodic reminder notification, skipped once the "REMOVE_ADS_KEY"
 * preference is true.
 */
class NotificationWorkManager(
	val context: Context,
	workerParams: WorkerParameters
) : Worker(context, workerParams) {
	/**
	 * A method where work required to be done is specified.
	 * This is called automatically, and it needs to be handled in the background thread
	 */
	override fun doWork(): Result {
		val channelId = context.packageName + "ANDROID"
		val intent = AppUtils.createIntent(context)
		val title = context.getString(StringIds.notificationTitle)
		val description = context.getString(StringIds.notificationMessage)
		// A missing preference reads as false, so the notification is shown by default.
		val removeAdsKey = AppPref.getInstance().sharedPreferences
			.getBoolean("REMOVE_ADS_KEY", false)
		if (!removeAdsKey) {
			AppUtils.showNotification(
				context, channelId, (applicationContext as BaseApplication).generateId(), title, description,
				intent
			)
		}
		// Reports success whether or not a notification was posted.
		return Result.success()
	}
}
