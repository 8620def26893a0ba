package com.privitra.claptoring

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.startup.InitializationProvider
import com.common.module.storage.AppPref
import com.privitra.claptoring.activities.BaseActivity
import com.privitra.claptoring.utils.widget.MyAppWidget
import detection.clap.ClapDetector
import ui.dialog.AdUtils
import ui.dialog.PermissionUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the system does for the app on a phone, done by hand under Robolectric. */
object AppHost {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Makes each test a fresh start of the app's process: Robolectric gives each test a new
     * Application but keeps the app's own singletons, which a phone would have lost with the process.
     */
    fun start() {
        // A Kotlin object's or companion's property is a static field on its class, so it can be
        // reset with a null receiver.
        fun reset(type: Class<*>, field: String, value: Any?) =
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        reset(AppPref::class.java, "instance", null)
        AppPref.initialize(app)
        // getInstance throws before the first setup. Otherwise the old worker is stopped before
        // its instance is dropped.
        runCatching { ClapDetector.getInstance().stop() }
        reset(ClapDetector::class.java, "instance", null)
        ClapDetector.setup(app)
        reset(PermissionUtils::class.java, "rationaleDialog", null)
        reset(AdUtils::class.java, "isInitialized", false)
        reset(AdUtils::class.java, "interstitialAd", null)
        BaseActivity.setExternalScreenOpen(false)
        BaseActivity.setAppInBackground(false)
        MyAppWidget.setNoTouchOn(false)
        MyAppWidget.setFindPhoneOn(false)
        // The providers start last, so they see the fresh state.
        startProviders()
    }

    /** Starts the manifest's providers, as the system does before the app runs. */
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.privitra.claptoring.androidx-startup")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.privitra.claptoring.lifecycle-process")
    }

    /** Lets time pass on the main thread. */
    fun wait(duration: Duration) {
        // This runs every main-thread task due within the duration, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    /** The screen the app asked to start last, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The first view of a type in a tree, such as a dialog's. */
    inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Starts the screen an intent names, as the system does. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A phone whose maker has its own overlay permission (app op 10021), set to [mode]. */
    fun makersOverlayOp(mode: Int) {
        // The manufacturer is set to the one OverlayUtils.isOverlayEnabled checks for.
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(10021, Process.myUid(), app.packageName, mode)
    }

    /** Taps "Allow" in the dialog shown and comes back from the settings screen that it opens. */
    fun allowAndComeBack(screen: Activity) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The settings screen is answered with RESULT_CANCELED because it returns no result. The
        // screen must then check the permission again itself.
        val settings = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
    }
}
