/*
 * Turns incoming Firebase messages into local notifications. onMessageReceived first stores the
 * channel id and a seconds-based notification id in fields, and sendOtherNotification then reads
 * them, so it must run after that setup. Nothing is shown for a message with no notification
 * payload, for a true REMOVE_ADS_KEY preference, or for a missing title or body.
 */
package com.privitra.claptoring.notification.push.service

import com.privitra.claptoring.activities.SplashActivity
import com.privitra.claptoring.application.BaseApplication
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import android.content.Intent
import java.util.Date
import java.util.Random
import ui.dialog.AppUtils

class FCMIntentService : FirebaseMessagingService() {
    private var channelId: String? = null
    private var notificationId = 0
    private fun sendOtherNotification(remoteMessage: RemoteMessage) {
        remoteMessage.notification ?: return
        val notification = remoteMessage.notification
        val title = notification?.title
        val body = notification?.body
        var intent: Intent? = null
        // Any error while reading the flag counts as foreground, so a tap then opens
        // SplashActivity; otherwise an empty Intent is passed.
        val isForeground: Boolean = try {
            BaseApplication.isForeground()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
            true
        }
        if (isForeground) {
            intent = Intent(applicationContext, SplashActivity::class.java)
        }
        if (intent == null) {
            intent = Intent()
        }
        val fromPrefs = AppPref.getInstance().sharedPreferences
            .getBoolean("REMOVE_ADS_KEY", false)
        if (fromPrefs)
            return
        AppUtils.showNotification(this, channelId ?: return, notificationId, title ?: return, body ?: return, intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = this.packageName + "PUSH"
        // This uses the same scheme as generateId: epoch seconds modulo Integer.MAX_VALUE, or 10
        // to 9008 on failure.
        this.notificationId = try {
            (Date().time / 1000L % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Random().nextInt(8999) + 10
        }
        sendOtherNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
