/*
 * Checks MyAppWidget. Before each test a widget instance is placed, and its id is kept. text reads
 * a label from the widget's current view on each call, so it reflects any redraw. One test turns
 * clap detection on from its screen and reads the status labels. The other taps each click area
 * and checks which activity intent was started.
 */
package com.privitra.claptoring

import android.Manifest
import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.privitra.claptoring.activities.FindMyPhoneActivity
import com.privitra.claptoring.activities.NoTouchMyPhoneActivity
import com.privitra.claptoring.databinding.ActivityFindMyPhoneBinding
import com.privitra.claptoring.utils.widget.MyAppWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(AppHost.app))
    /**
     * Set in placeWidget before each test.
     */
    private var widgetId = 0

    @Before
    fun placeWidget() {
        AppHost.start()
        // createWidget returns the id of the placed instance with the widget layout applied.
        widgetId = widgets.createWidget(MyAppWidget::class.java, R.layout.widget_layout)
    }

    private fun text(id: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun switchingClapDetectionOnRedrawsTheWidget() {
        // Clap detection starts off.
        assertEquals("OFF", text(R.id.secondStatusText))
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Microphone and overlay permissions are granted so the switch can take effect.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(FindMyPhoneActivity::class.java).setup().get()
        (screen.binding as ActivityFindMyPhoneBinding).enableSwitch.isChecked = true
        // A short wait lets the widget redraw.
        AppHost.wait(Duration.ofMillis(10))
        assertEquals("ON", text(R.id.secondStatusText))
        // Only the second status changes, and the first stays OFF.
        assertEquals("OFF", text(R.id.firstStatusText))
    }

    @Test
    fun tapAreasOpenTheirScreensFromTheWidget() {
        val view = widgets.getViewFor(widgetId)
        // Each click area is paired with the activity it must open.
        for ((area, screen) in listOf(R.id.firstClickArea to NoTouchMyPhoneActivity::class.java, R.id.secondClickArea to FindMyPhoneActivity::class.java)) {
            // performClick returns true only if the area has a click handler.
            assertTrue(view.findViewById<android.view.View>(area)!!.performClick())
            val intent = AppHost.nextStarted()!!
            assertEquals(screen.name, intent.component!!.className)
            // The started intent is marked as coming from the widget.
            assertTrue(intent.getBooleanExtra("IS_COME_FROM_WIDGET", false))
        }
    }
}
