/*
 * Wraps Android system services for the rest of the app. It checks the installer and the network,
 * opens the app's settings page for a result, tells whether a service is running, asks the widget
 * to redraw, and posts a notification that reopens the app at its splash screen. The methods keep
 * no state and take the context or activity they need. Only showNotification registers anything
 * with the system, a channel, before it posts.
 */
package ui.dialog

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import app.resources.theme.DrawableIds
import com.privitra.claptoring.activities.SplashActivity
import com.privitra.claptoring.utils.widget.MyAppWidget

object AppUtils {
    /**
     * Action of the broadcast that updateWidgets sends; the widget's receiver has to match this
     * same string.
     */
    const val UPDATE_WIDGET = "com.privitra.claptoring.UPDATE_WIDGET"

    /**
     * The installer lookup gives null when no installer is recorded, so such installs compare
     * false.
     */
    fun isFromPlayStore(context: Context): Boolean =
        context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"

    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities lookup yields null, and the method answers false
        // instead of throwing.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun openAppSettings(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        // Opened for a result, so the activity's onActivityResult gets requestCode back when the
        // user returns from the settings page.
        activity.startActivityForResult(intent, requestCode)
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, service: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by class name over all reported services; newer Android versions report only the
        // caller's own services to this call.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
    }

    /** Redraws every placed widget from the current flags. */
    fun updateWidgets(context: Context) {
        // setClass makes the broadcast explicit, so it reaches MyAppWidget's receiver and no
        // other.
        context.sendBroadcast(Intent(UPDATE_WIDGET).setClass(context, MyAppWidget::class.java))
    }

    /**
     * NEW_TASK lets a service or receiver context start the screen; CLEAR_TOP drops any screens
     * above an existing splash.
     */
    fun createIntent(context: Context): Intent =
        Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    fun showNotification(context: Context, channelId: String, id: Int, title: String, body: String, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating one whose id already exists keeps the
        // existing channel, so calling this before every notification does not pile up channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The notification id doubles as the request code, so each id keeps its own pending
        // intent, and FLAG_UPDATE_CURRENT refreshes the extras when the same id is posted again.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DrawableIds.notificationIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posting again with an id that is still shown replaces that notification.
        manager.notify(id, notification)
    }
}
