/*
 * Checks how notifications reach the user from two sources: a push message handled by
 * FCMIntentService, and reminders run through WorkManager. push builds a RemoteMessage from raw
 * data keys and calls the service directly. waitFor polls WorkManager and the notification list,
 * because WorkManager finishes its work on its own threads.
 */
package com.privitra.claptoring

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.privitra.claptoring.activities.MainActivity
import com.privitra.claptoring.notification.push.service.FCMIntentService
import com.privitra.claptoring.notification.workmanager.NotificationWorkManager
import com.privitra.claptoring.notification.workmanager.NotificationWorkStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Read through a getter, so each use returns the current list of posted notifications.
     */
    private val notifications get() = shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun start() {
        AppHost.start()
    }

    private fun push(title: String, body: String) {
        val message = RemoteMessage(Bundle().apply {
            // The gcm.n.* keys make RemoteMessage treat the bundle as carrying a notification,
            // with this title and body.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        })
        // A fresh service instance is created for each push.
        Robolectric.buildService(FCMIntentService::class.java).create().get().onMessageReceived(message)
    }

    /** Waits for WorkManager's own threads, as long as the condition needs. */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        // Up to 100 rounds, each advancing the main looper 50 ms and sleeping 50 ms, so the wait
        // is about 5 s real time at most.
        repeat(100) {
            val value = read()
            if (done(value)) return value
            AppHost.wait(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // After the last round the value is returned even if unmet, so the caller's assertion
        // reports the failure.
        return read()
    }

    @Test
    fun pushMessagePostsItsNotificationUnlessAdsWereRemoved() {
        push("Hello", "A message")
        val posted = notifications.single()
        assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A message", posted.extras.getString(Notification.EXTRA_TEXT))
        AppPref.getInstance().setValue(AppPref.REMOVE_ADS_KEY, true)
        push("Again", "Another")
        // With ads removed the second push posts nothing, and the count stays at one.
        assertEquals(1, notifications.size)
    }

    @Test
    fun startingTheAppSchedulesOneTwelveHourReminder() {
        val work = WorkManager.getInstance(AppHost.app)
        // Unique work is named after the worker class, so the lookup uses its class name.
        val reminders = { work.getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get() }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = waitFor(reminders) { it.isNotEmpty() }.single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        val starts = { work.getWorkInfosForUniqueWork(NotificationWorkStart::class.java.name).get() }
        // The start work must run to SUCCEEDED once before the screen is launched a second time.
        val firstStart = waitFor(starts) { it.single().state == WorkInfo.State.SUCCEEDED }.single().id
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for a second start run, which has a new id, to succeed.
        val again = waitFor(starts) { list -> list.any { it.id != firstStart && it.state == WorkInfo.State.SUCCEEDED } }
        assertTrue(again.any { it.id != firstStart })
        // The second launch leaves the reminder in place: the same single work id remains.
        assertEquals(listOf(first.id), reminders().map { it.id })
    }

    @Test
    fun reminderWorkerPostsItsNotification() {
        // Runs the reminder worker straight away instead of waiting for its schedule.
        WorkManager.getInstance(AppHost.app).enqueue(OneTimeWorkRequest.from(NotificationWorkManager::class.java))
        val posted = waitFor({ notifications }) { it.isNotEmpty() }.single()
        assertEquals(AppHost.app.getString(R.string.notificationTitle), posted.extras.getString(Notification.EXTRA_TITLE))
        // The text is only checked as not empty.
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!!.isNotEmpty())
    }
}
