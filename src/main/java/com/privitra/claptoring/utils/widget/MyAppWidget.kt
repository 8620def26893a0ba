/*
 * Shows a home-screen widget with on/off status for two features, driven by two in-memory
 * companion flags that other code sets. Because the flags are not persisted, both read false after
 * the process restarts. After a flag changes, a broadcast with the UPDATE_WIDGET action makes
 * onReceive collect every placed widget id and rerun onUpdate. onUpdate builds one RemoteViews
 * with text, color and icon for each status plus click intents to the two activities, then pushes
 * it to the widget manager.
 */
package com.privitra.claptoring.utils.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.privitra.claptoring.activities.FindMyPhoneActivity
import com.privitra.claptoring.activities.NoTouchMyPhoneActivity

import app.resources.ids.ColorIds
import app.resources.theme.DrawableIds
import app.resources.ids.ViewIds
import app.resources.ids.LayoutIds
import app.resources.ids.StringIds

class MyAppWidget : AppWidgetProvider() {
    companion object {
        /**
         * Both flags start false and are only read when onUpdate runs. A setter alone does not
         * redraw the widget.
         */
        private var noTouchOn: Boolean = false
        private var findPhoneOn: Boolean = false

        fun setNoTouchOn(value: Boolean) {
            noTouchOn = value
        }

        fun setFindPhoneOn(value: Boolean) {
            findPhoneOn = value
        }
    }

    /**
     * super runs first so AppWidgetProvider still turns standard widget broadcasts into onUpdate
     * and similar calls. The custom action must match the sender's string exactly.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == "com.privitra.claptoring.UPDATE_WIDGET") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Ids are looked up for this provider class, so every placed copy of the widget is
            // refreshed, not just one.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, MyAppWidget::class.java))
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    /**
     * appWidgetIds may be null, and in that case nothing is pushed to the widget manager.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        // A single RemoteViews is shared by all instances, so every placed widget shows the same
        // state.
        val views = RemoteViews(context.packageName, LayoutIds.widgetLayout)

        // Update no-touch status
        views.setTextViewText(ViewIds.firstStatusText, context.getString(if (noTouchOn) StringIds.onText else StringIds.offText))
        // With noTouchOn true, the first row gets onText, activeColor and onIconRes. With it
        // false, it gets offText, inactiveColor and offIconRes.
        views.setTextColor(ViewIds.firstStatusText, if (noTouchOn) ContextCompat.getColor(context, ColorIds.activeColor) else ContextCompat.getColor(context, ColorIds.inactiveColor))
        views.setImageViewResource(ViewIds.firstStatusIcon, if (noTouchOn) DrawableIds.onIconRes else DrawableIds.offIconRes)

        // Update find-phone status
        views.setTextViewText(ViewIds.secondStatusText, context.getString(if (findPhoneOn) StringIds.onText else StringIds.offText))
        views.setTextColor(ViewIds.secondStatusText, if (findPhoneOn) ContextCompat.getColor(context, ColorIds.activeColor) else ContextCompat.getColor(context, ColorIds.inactiveColor))
        views.setImageViewResource(ViewIds.secondStatusIcon, if (findPhoneOn) DrawableIds.onIconRes else DrawableIds.offIconRes)

        // Setup click intents
        val noTouchIntent = Intent(context, NoTouchMyPhoneActivity::class.java).apply {
            // The extra tells the opened activity that the launch came from the widget.
            putExtra("IS_COME_FROM_WIDGET", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Both PendingIntents use request code 0 but target different activity classes, so they
        // stay separate. FLAG_UPDATE_CURRENT refreshes the extras of an existing match, and
        // FLAG_IMMUTABLE stops the receiving side from altering the intent.
        val noTouchPendingIntent = PendingIntent.getActivity(
            context, 0, noTouchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(ViewIds.firstClickArea, noTouchPendingIntent)

        val findPhoneIntent = Intent(context, FindMyPhoneActivity::class.java).apply {
            putExtra("IS_COME_FROM_WIDGET", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val findPhonePendingIntent = PendingIntent.getActivity(
            context, 0, findPhoneIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(ViewIds.secondClickArea, findPhonePendingIntent)

        // Update all widgets
        appWidgetIds?.forEach { appWidgetId ->
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }

    /**
     * Nothing is set up here, so the flags keep whatever values they already had.
     */
    override fun onEnabled(context: Context) {
        // Called when the first widget is created
    }

    /**
     * Nothing is torn down here, so the flags stay in memory after the last widget is removed.
     */
    override fun onDisabled(context: Context) {
        // Called when the last widget is removed
    }
}
