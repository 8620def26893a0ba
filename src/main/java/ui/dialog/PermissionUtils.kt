/*
 * Checks and requests runtime permissions and shows rationale dialogs through DialogHelper. The
 * rationaleDialog field holds the last one between calls, so a new rationale first closes the old
 * one.
 */
package ui.dialog

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.privitra.claptoring.R

object PermissionUtils {
    /**
     * Held by a singleton, so it outlives the activity that showed it until dismissRationale or
     * the next rationale clears it.
     */
    private var rationaleDialog: AlertDialog? = null

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty array counts as all granted.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { hasPermission(context, it) }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** True while the system will still ask the user; false once it will not (or never asked). */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** Dismisses the rationale dialog shown last, so that two never stack. */
    fun dismissRationale() {
        rationaleDialog?.dismiss()
        rationaleDialog = null
    }

    fun showRationaleDialog(
        activity: Activity,
        title: String,
        message: String,
        onAllow: (View) -> Unit,
        onCancel: (View) -> Unit
    ) {
        // Closing the tracked dialog first keeps repeated denials from stacking rationales on top
        // of each other.
        dismissRationale()
        rationaleDialog = DialogHelper.showDialog(
            activity, title, message, R.string.allow, R.string.cancel, onAllow, onCancel
        )
    }
}
