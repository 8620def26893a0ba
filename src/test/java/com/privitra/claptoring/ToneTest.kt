/*
 * Covers NotificationToneActivity. The IS_COME_FROM extra chooses between the find-phone and
 * no-touch modes, and each mode writes its own AppPref keys. rows measures and lays out the
 * RecyclerView so that view holders exist to read and click. addOwnTone walks through the whole
 * custom-tone flow: permission, content picker result, then the naming dialog. The tests check
 * which SharedPreferences keys each mode writes or leaves untouched.
 */
package com.privitra.claptoring

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.common.module.storage.AppPref
import com.privitra.claptoring.activities.NotificationToneActivity
import com.privitra.claptoring.databinding.ActivityNotificationToneBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToneTest {
    /**
     * A getter so each read sees the current stored values.
     */
    private val prefs get() = AppPref.getInstance().sharedPreferences

    @Before
    fun start() {
        AppHost.start()
    }

    private fun openTones(mode: String): NotificationToneActivity {
        // The extra decides which mode's preference keys the screen writes.
        val intent = Intent(AppHost.app, NotificationToneActivity::class.java).putExtra("IS_COME_FROM", mode)
        return Robolectric.buildActivity(NotificationToneActivity::class.java, intent).setup().get()
    }

    private fun rows(screen: NotificationToneActivity): RecyclerView {
        val list = (screen.binding as ActivityNotificationToneBinding).recyclerView
        // Without measure and layout the list binds no rows and findViewHolderForAdapterPosition
        // returns null. The 4000 px height is chosen so that the rows the tests read are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list
    }

    private fun label(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.labelText)!!.text.toString()

    @Test
    fun tappingAToneStoresItForThatModeOnly() {
        val screen = openTones("IS_COME_FROM_FIND_PHONE")
        val list = rows(screen)
        // The built-in list has 17 tones, and the third (position 2) is Whistle.
        assertEquals(17, list.adapter!!.itemCount)
        assertEquals("Whistle", label(list, 2))
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // The tone is stored as an android.resource URI built from the package name and the raw
        // resource id.
        assertEquals("android.resource://${AppHost.app.packageName}/${R.raw.whistle}", prefs.getString(AppPref.FIND_PHONE_SONG_URI, ""))
        assertEquals(R.drawable.ic_whistle, prefs.getInt(AppPref.FIND_PHONE_IMAGE_URI, 0))
        assertEquals(2, prefs.getInt(AppPref.SELECTED_POSITION, 0))
        // Writing find-phone keys must leave every no-touch key absent.
        assertFalse(prefs.contains(AppPref.NO_TOUCH_SONG_URI))
        assertFalse(prefs.contains(AppPref.NO_TOUCH_IMAGE_URI))
        assertFalse(prefs.contains(AppPref.SELECTED_POSITION_NO_TOUCH))
    }

    @Test
    fun aToneThatPlayedToItsEndIsReleasedWhenAnotherPlays() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every media source reports a 100 ms duration and no preparation delay, so each tone ends
        // quickly.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Players are collected in creation order: index 0 is the first tone tapped.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        val list = rows(openTones("IS_COME_FROM_FIND_PHONE"))
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // One second is well past the 100 ms tone, so the first player has finished playing.
        AppHost.wait(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The finished player is released, reaching END, when the next tone starts.
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        assertTrue(players[1].isReallyPlaying)
    }

    /** Picks a sound through "+ Add your own tone" and saves it under a name. */
    private fun addOwnTone(screen: NotificationToneActivity, picked: File, name: String) {
        // Granting READ_MEDIA_AUDIO beforehand means the tap opens the picker directly.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        (screen.binding as ActivityNotificationToneBinding).btnAddTone.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Feeds the picker's result back to the screen as if a file had been chosen.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppHost.wait(Duration.ofMillis(10))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The name goes into the EditText that AppHost.find returns from the naming dialog.
        AppHost.find<EditText>(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.wait(Duration.ofMillis(10))
    }

    @Test
    fun aPickedSoundIsCopiedAndBecomesTheModesOwnTone() {
        // 3000 bytes whose values wrap modulo 256, so any truncated or reordered copy would fail
        // to match.
        val picked = File(AppHost.app.cacheDir, "song.mp3").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val screen = openTones("IS_COME_FROM_NO_TOUCH")
        addOwnTone(screen, picked, "My song")

        // A no-touch tone is copied to aud/noTouchSong.mp3 under the app's external files
        // directory.
        val copy = File(AppHost.app.getExternalFilesDir(null), "aud/noTouchSong.mp3")
        assertArrayEquals(picked.readBytes(), copy.readBytes())
        val list = rows(screen)
        // The custom tone adds an 18th row at position 0.
        assertEquals(18, list.adapter!!.itemCount)
        assertEquals("My song", label(list, 0))
        assertEquals(Uri.fromFile(copy).toString(), prefs.getString(AppPref.NO_TOUCH_CUSTOM_SONG, ""))
        assertEquals("My song", prefs.getString(AppPref.NO_TOUCH_CUSTOM_SONG_NAME, ""))
        // The find-phone custom key stays empty or absent.
        assertTrue(prefs.getString(AppPref.FIND_PHONE_CUSTOM_SONG, "").isNullOrEmpty())
    }

    @Test
    fun addingAnOwnToneKeepsTheSelectedToneMarked() {
        val screen = openTones("IS_COME_FROM_FIND_PHONE")
        rows(screen).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Adding the own tone inserts a row at the top, which moves every built-in tone down one
        // position.
        addOwnTone(screen, File(AppHost.app.cacheDir, "own.mp3").apply { writeBytes(ByteArray(100)) }, "Mine")
        screen.finish()

        // Reopening the screen makes the marking come from stored preferences rather than the old
        // screen's state.
        val list = rows(openTones("IS_COME_FROM_FIND_PHONE"))
        // The selected row is the only one with non-empty detail text. single() fails if none or
        // several rows are marked.
        val marked = (0 until list.adapter!!.itemCount).single { row ->
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.detailText)!!.text.isNotEmpty()
        }
        assertEquals("Whistle", label(list, marked))
        // The stored position must match the shifted row, and the stored song must still be
        // Whistle.
        assertEquals(marked, prefs.getInt(AppPref.SELECTED_POSITION, 0))
        assertEquals("android.resource://${AppHost.app.packageName}/${R.raw.whistle}", prefs.getString(AppPref.FIND_PHONE_SONG_URI, ""))
        val yourTone = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.subtitleText)!!
        assertEquals(View.VISIBLE, yourTone.visibility)
        assertEquals(AppHost.app.getString(R.string.yourTone), yourTone.text.toString())
    }
}
