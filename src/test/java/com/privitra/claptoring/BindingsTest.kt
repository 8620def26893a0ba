/*
 * Inflates every view binding listed, with the app's theme. A layout that lacks a view its binding
 * looks up, or holds one of another class, then fails here instead of when a screen first opens.
 * One loop runs over function references to each binding's inflate.
 */
package com.privitra.claptoring

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import app.ui.binding.ActivitySplashBinding
import app.ui.binding.ActivityWidgetBinding
import app.ui.binding.CardBinding
import app.ui.binding.DrawerLayoutBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.LottieLayoutBinding
import app.ui.binding.SwitchRowBinding
import com.privitra.claptoring.databinding.ActivityFindMyPhoneBinding
import com.privitra.claptoring.databinding.ActivityNoTouchMyPhoneBinding
import com.privitra.claptoring.databinding.ActivityNotificationSettingBinding
import com.privitra.claptoring.databinding.ActivityNotificationToneBinding
import com.privitra.claptoring.databinding.CommanActivityWebviewAllBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * A context themed with AppTheme lets theme attributes in the layouts resolve as they do
     * inside the app.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /** Each binding's layout holds every view the binding looks up, of the class it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // Each entry is a reference to that binding's single-argument inflate, so all thirteen go
        // through the same loop.
        val inflates = listOf<(LayoutInflater) -> androidx.viewbinding.ViewBinding>(
            ActivitySplashBinding::inflate, ActivityWidgetBinding::inflate, CardBinding::inflate,
            DrawerLayoutBinding::inflate, HeaderBinding::inflate, ItemRowBinding::inflate,
            LottieLayoutBinding::inflate, SwitchRowBinding::inflate, ActivityFindMyPhoneBinding::inflate,
            ActivityNoTouchMyPhoneBinding::inflate, ActivityNotificationSettingBinding::inflate,
            ActivityNotificationToneBinding::inflate, CommanActivityWebviewAllBinding::inflate
        )
        for (inflate in inflates) {
            // A failed inflation or view lookup throws inside inflate and fails the test on its
            // own; the assertion only guards the root.
            assertNotNull(inflate(inflater).root)
        }
    }
}
