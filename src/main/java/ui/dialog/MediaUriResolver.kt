package ui.dialog

import android.content.Context
import android.net.Uri
import java.io.File

object MediaUriResolver {
    /** A Uri that MediaPlayer can play for a file the app owns. */
    fun resolveUri(context: Context, path: String): Uri = Uri.fromFile(File(path))
}
