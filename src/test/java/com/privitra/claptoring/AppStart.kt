package com.privitra.claptoring

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.privitra.claptoring.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the app from its launcher as a tap would, lets the splash go on,
 * prints the screen it reached and saves it as target/screen.png. The host's part only; asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.start()
        // The user allows notifications when the app asks.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(AppHost.app, SplashActivity::class.java)
        var screen = AppHost.launch(launcher)
        // Polls once a second for up to 30 seconds until the splash starts its next screen. Only
        // the first started screen is launched. If none starts, the splash itself is printed and
        // saved.
        for (second in 0 until 30) {
            AppHost.wait(Duration.ofSeconds(1))
            val next = AppHost.nextStarted() ?: continue
            screen = AppHost.launch(next)
            break
        }
        // One more second so the reached screen can lay out before it is drawn.
        AppHost.wait(Duration.ofSeconds(1))
        println("Reached: " + screen.javaClass.simpleName)
        val view = screen.window.decorView
        // A view not laid out yet has width or height 0, and createBitmap rejects a zero size, so
        // each side is at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the run's working directory, and the target directory must
        // already exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen as target/screen.png")
    }
}
