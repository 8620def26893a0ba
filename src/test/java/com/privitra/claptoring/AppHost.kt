package com.privitra.claptoring

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the system does for the app on a phone, done by hand under Robolectric. */
object AppHost {
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the manifest's providers, as the system does before the app runs. */
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.privitra.claptoring.androidx-startup")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.privitra.claptoring.lifecycle-process")
    }

    /** Lets time pass on the main thread. */
    fun wait(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    /** The screen the app asked to start last, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the screen an intent names, as the system does. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
