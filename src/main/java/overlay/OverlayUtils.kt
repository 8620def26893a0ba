package overlay

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Some makers' phones (Xiaomi's) keep a further permission, "show pop-up windows while running in
 * the background" (app op 10021), without which the alert cannot open over other apps.
 */
object OverlayUtils {
    /** Whether this phone's maker uses that permission. */
    fun isOverlayEnabled(context: Context): Boolean =
        Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /** The maker's screen where the user grants it, or null on other phones. */
    fun buildOverlayIntent(context: Context, packageName: String): Intent? {
        // Callers must handle null before starting an activity.
        if (!isOverlayEnabled(context)) return null
        // On a phone without this settings activity, startActivity throws
        // ActivityNotFoundException.
        return Intent("miui.intent.action.APP_PERM_EDITOR")
            .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            .putExtra("extra_pkgname", packageName)
    }
}
