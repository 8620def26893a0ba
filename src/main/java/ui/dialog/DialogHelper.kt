/*
 * Builds the app's AlertDialogs: two fixed permission prompts, a number picker for the alert
 * length, and a text prompt for a tone's name. The pickers report back only when the user presses
 * OK; their cancel buttons do nothing. The permission prompts go through showDialog, where both
 * buttons call back. Like any dialog, these must be shown on the main thread from an activity that
 * is still showing.
 */
package ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.privitra.claptoring.R

object DialogHelper {
    /** Shortest and longest alert, in seconds, that the duration picker offers. */
    const val MIN_DURATION = 5
    /**
     * Bounds of the picker; a saved value outside them is clamped when the picker opens, so 90
     * opens at 60 and 2 at 5.
     */
    const val MAX_DURATION = 60

    /** Asks for the maker's "pop-up while in background" permission (OverlayUtils). */
    fun showConfirmDialog(activity: Activity, onAllow: (View) -> Unit, onCancel: (View) -> Unit) {
        showDialog(activity, activity.getString(R.string.popupPermissionTitle),
            activity.getString(R.string.popupPermissionMessage), R.string.allow, R.string.cancel, onAllow, onCancel)
    }

    /** Asks for the permission to show the alert over other apps. */
    fun showPermissionDialog(activity: Activity, onAllow: (View) -> Unit, onCancel: (View) -> Unit) {
        showDialog(activity, activity.getString(R.string.overlayPermissionTitle),
            activity.getString(R.string.overlayPermissionMessage), R.string.allow, R.string.cancel, onAllow, onCancel)
    }

    fun showDurationPickerDialog(activity: Activity, color: String, seconds: Int, onPicked: (Int) -> Unit) {
        val picker = NumberPicker(activity).apply {
            minValue = MIN_DURATION
            maxValue = MAX_DURATION
            // Set after minValue and maxValue, because the picker clamps its value to its current
            // range and maxValue would otherwise still be the default.
            value = seconds.coerceIn(MIN_DURATION, MAX_DURATION)
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.alertDuration)
            .setView(picker)
            .setPositiveButton(R.string.ok) { _, _ -> onPicked(picker.value) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // The color string goes through Color.parseColor, which takes forms like #RRGGBB; an
        // unparsable string throws after the dialog is already shown.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(color)))
    }

    /** Asks for the name of an added tone, starting from its file's name. */
    fun showRingtoneDialog(activity: Activity, name: String, onSave: (String) -> Unit) {
        val input = EditText(activity).apply { setText(name) }
        // Whitespace-only or empty input falls back to the starting name, so onSave never receives
        // an empty name: "  " saves name.
        AlertDialog.Builder(activity)
            .setTitle(R.string.toneName)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                onSave(input.text.toString().trim().ifEmpty { name })
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A dialog whose buttons hand their view to the callbacks, after closing it. */
    fun showDialog(
        activity: Activity, title: String, message: String, positive: Int, negative: Int,
        onPositive: (View) -> Unit, onNegative: (View) -> Unit
    ): AlertDialog {
        // Buttons are created with null listeners, and the real ones are attached after show(),
        // because getButton returns nothing before the dialog is shown. This also replaces the
        // builder's automatic dismiss.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive, null)
            .setNegativeButton(negative, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Closing first lets the callback open another dialog or screen without this one still
            // on top.
            dialog.dismiss()
            onPositive(it)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            dialog.dismiss()
            onNegative(it)
        }
        // Returned so that a caller can dismiss it later, as PermissionUtils does with its
        // rationale.
        return dialog
    }
}
