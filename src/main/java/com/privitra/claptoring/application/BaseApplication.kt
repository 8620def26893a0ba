/*
 * Application class that stores itself in a global instance, sets up preferences, window
 * dimensions, the two services and the clap detector in onCreate, and observes the whole process
 * lifecycle. Process stop events reach onStateChanged, which marks the app as backgrounded through
 * BaseActivity unless an outside screen is open. The companion also holds a foreground flag that
 * other classes read through isForeground.
 */
package com.privitra.claptoring.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.privitra.claptoring.activities.BaseActivity
import com.privitra.claptoring.service.ClapDetectionService
import com.privitra.claptoring.service.NoTouchService
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import detection.clap.ClapDetector
import java.util.Date
import java.util.Random
import androidx.multidex.MultiDexApplication
import androidx.multidex.MultiDex
import ui.dialog.AppDirs

class BaseApplication : MultiDexApplication(), LifecycleEventObserver {
    companion object {
        lateinit var instance: BaseApplication
        private var foreground = true

        fun isForeground(): Boolean {
            return foreground
        }
    }

    /**
     * Returns epoch seconds modulo Integer.MAX_VALUE. For example, 5,000,000,000 ms gives
     * 5,000,000. If that throws, it returns a random value from 10 to 9008 instead.
     */
    fun generateId(): Int {
        return try {
            (Date().time / 1000L % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Random().nextInt(8999) + 10
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The whole app went to the background
            Lifecycle.Event.ON_STOP -> {
                // The background flag is set only when no outside screen that this app opened is
                // in front.
                if (!AppDirs.isExternalScreenOpen()) {
                    BaseActivity.setAppInBackground(true)
                }
            }
            else -> {}
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned before the remaining setup steps, so it is already initialized
        // while they run.
        instance = this
        MultiDex.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        NoTouchService.ensureInstance()

        ClapDetectionService.ensureInstance()
        ClapDetector.setup(this)
    }
}
