package ui.dialog

import com.privitra.claptoring.activities.BaseActivity
import com.privitra.claptoring.application.BaseApplication

object AppDirs {
    /** The app's own folder on external storage, where added tones are copied. */
    fun getRootPath(): String =
        (BaseApplication.instance.getExternalFilesDir(null) ?: BaseApplication.instance.filesDir).path

    /** Whether a screen of another app that this app opened is in front. */
    fun isExternalScreenOpen(): Boolean = BaseActivity.isExternalScreenOpen()
}
