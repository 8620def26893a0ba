/*
 * Shows a list of built-in notification sounds plus one optional user-picked sound, plays a
 * preview when a row is tapped, and stores the chosen tone in preferences. The "IS_COME_FROM"
 * extra picks one of two key sets: FIND_PHONE_* or NO_TOUCH_*. setupScreen reads that mode and the
 * saved selection, binds ToneAdapter to toneStorage, then adds the custom tone before the defaults
 * so that it sits at index 0. The adapter calls back into onToneClicked and onToneChosen, and the
 * activity acts as its own SongPlayer, so one MediaPlayer is created in startTone and released by
 * stopPlayback. Adding a sound goes through a permission check, the system picker, a rename dialog
 * and a copy into app storage, and the result is saved by persistCustomSong.
 */
package com.privitra.claptoring.activities

import adapters.ToneAdapter
import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.privitra.claptoring.R
import com.privitra.claptoring.databinding.ActivityNotificationToneBinding
import com.privitra.claptoring.datalayers.model.NotificationToneModel
import com.common.module.storage.AppPref
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import callbacks.CompletionHost
import listeners.SongListener
import listeners.SongPlayer
import ui.dialog.AdUtils
import ui.dialog.AppDirs
import ui.dialog.DialogHelper
import ui.dialog.MediaUriResolver
import ui.dialog.PermissionUtils

class NotificationToneActivity : BaseActivity<ActivityNotificationToneBinding>(ActivityNotificationToneBinding::inflate),
    CompletionHost, SongPlayer, View.OnClickListener, SongListener {
    /**
     * Set true in startTone and false in stopPlayback.
     */
    private var isSongPlaying: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * URI string of the tone most recently started by startTone.
     */
    private var playingUri: String? = null

    /**
     * Index into toneStorage of the selected row, loaded per mode in setupScreen; it shifts down
     * one when a custom tone is inserted at the top.
     */
    private var selectedPosition: Int = 0
    /**
     * True after onToneClicked starts a tone and false once it is stopped, so a second tap on the
     * selected row stops it instead of restarting it.
     */
    private var isTrackLoaded: Boolean = false

    /**
     * Set to this in setupScreen, before any adapter callback can reach startTone or stopTone.
     */
    private lateinit var playSong: SongPlayer
    private val Perm_Code = 126
    /**
     * Exactly "IS_COME_FROM_FIND_PHONE" selects the FIND_PHONE_* preference keys; any other value
     * selects the NO_TOUCH_* keys.
     */
    private var comeFrom: String = "IS_COME_FROM_FIND_PHONE"

    /**
     * The list handed to ToneAdapter; the code changes it in place and then notifies the adapter.
     */
    private var toneStorage: ArrayList<NotificationToneModel> = arrayListOf()

    private var toneAdapter: ToneAdapter? = null
    /**
     * Last tapped row; onPause and onResume rebind it, and onResume clears its playing flag, so
     * index 0 is used before any tap.
     */
    private var lastPlayedPosition = 0
    private var rationaleMessage = ""
    private var rationaleTitle = ""
    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private var pickSongLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onPickSongResult(result) }
    /**
     * API 33 and later read audio through READ_MEDIA_AUDIO; older releases need
     * READ_EXTERNAL_STORAGE.
     */
    private var requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun addDefaultTones() {
        val p = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName"

        toneStorage.add(NotificationToneModel("Police", R.drawable.ic_police, true, "$p/${R.raw.police}"))
        toneStorage.add(NotificationToneModel("Alarm", R.drawable.ic_alarm, true, "$p/${R.raw.alarm}"))
        toneStorage.add(NotificationToneModel("Whistle", R.drawable.ic_whistle, true, "$p/${R.raw.whistle}"))
        toneStorage.add(NotificationToneModel("Laughing", R.drawable.ic_laughing, true, "$p/${R.raw.laughing}"))
        toneStorage.add(NotificationToneModel("Piano", R.drawable.ic_piano, true, "$p/${R.raw.piano}"))
        toneStorage.add(NotificationToneModel("Sneeze", R.drawable.ic_sneeze, true, "$p/${R.raw.sneeze}"))
        toneStorage.add(NotificationToneModel("Wind Chimes", R.drawable.ic_wind_chimes, true, "$p/${R.raw.wind_chimes}"))
        toneStorage.add(NotificationToneModel("Dog", R.drawable.ic_dog, true, "$p/${R.raw.dog}"))
        toneStorage.add(NotificationToneModel("Rooster", R.drawable.ic_rooster, true, "$p/${R.raw.rooster}"))
        toneStorage.add(NotificationToneModel("Punch", R.drawable.ic_punch, true, "$p/${R.raw.punch}"))
        toneStorage.add(NotificationToneModel("Clapping", R.drawable.ic_clapping, true, "$p/${R.raw.clapping}"))
        toneStorage.add(NotificationToneModel("Frog", R.drawable.ic_frog, true, "$p/${R.raw.frog}"))
        toneStorage.add(NotificationToneModel("Cat", R.drawable.ic_cat, true, "$p/${R.raw.cat}"))
        toneStorage.add(NotificationToneModel("Monster", R.drawable.ic_monster, true, "$p/${R.raw.monster}"))
        toneStorage.add(NotificationToneModel("Gun", R.drawable.ic_gun, true, "$p/${R.raw.gun}"))
        toneStorage.add(NotificationToneModel("No", R.drawable.ic_no, true, "$p/${R.raw.no}"))
        toneStorage.add(NotificationToneModel("OMG", R.drawable.ic_omg, true, "$p/${R.raw.omg}"))
    }

    /**
     * Stops the player if it is playing, then releases and clears it, also one that has finished.
     */
    private fun stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()

            mediaPlayer = null
            isSongPlaying = false
        }
    }

    /**
     * Called while toneStorage is still empty, so the saved custom tone lands at index 0, where
     * saveSong and persistCustomSong expect it.
     */
    private fun loadCustomSong() {
        val songPath: String = when (comeFrom == "IS_COME_FROM_FIND_PHONE") {
            true -> AppPref.getInstance().sharedPreferences.getString("FIND_PHONE_CUSTOM_SONG", "")!!
            false -> AppPref.getInstance().sharedPreferences.getString("NO_TOUCH_CUSTOM_SONG", "")!!
        }
        val songName: String = when (comeFrom == "IS_COME_FROM_FIND_PHONE") {
            true -> AppPref.getInstance().sharedPreferences.getString("FIND_PHONE_CUSTOM_SONG_NAME", "")!!
            false -> AppPref.getInstance().sharedPreferences.getString("NO_TOUCH_CUSTOM_SONG_NAME", "")!!
        }

        // The preference default is an empty string, so a mode with no saved custom tone adds no
        // row.
        if (songPath.isNotEmpty()) {
            toneStorage.add(NotificationToneModel(songName, R.drawable.ic_custom_tone, true, songPath))
            toneAdapter?.setHeaderVisible(1)
            toneAdapter?.notifyDataSetChanged()
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Passes the picked file's display name to the rename dialog; saveSong runs with the name the
     * dialog hands back, and only for RESULT_OK with a data URI.
     */
    private fun onPickSongResult(result: ActivityResult) {
        BaseActivity.setExternalScreenOpen(false)
        if (result.resultCode == RESULT_OK && result.data != null) {
            result.data?.data?.let { uri ->
                DialogHelper.showRingtoneDialog(this, getDisplayName(uri)) { newName ->
                    saveSong(uri, newName)
                }
            }
        }
    }

    /**
     * A non-empty oldUri means a custom row already sits at index 0, so that row is replaced;
     * otherwise a new row is inserted at the top.
     */
    private fun saveSong(uri: Uri, newName: String) {
        val oldUri: String
        val fileName: String
        when (comeFrom == "IS_COME_FROM_FIND_PHONE") {
            true -> {
                oldUri = AppPref.getInstance().sharedPreferences.getString("FIND_PHONE_CUSTOM_SONG", "")!!
                fileName = "findPhoneSong"
            }

            false -> {
                oldUri = AppPref.getInstance().sharedPreferences.getString("NO_TOUCH_CUSTOM_SONG", "")!!
                fileName = "noTouchSong"
            }
        }

        // Creates the root folder and then its aud subfolder before the copy.
        if (AppDirs.getRootPath().let { !File(it).exists() }) {
            File(AppDirs.getRootPath()).mkdirs()
        }

        val dataDirectory = File(AppDirs.getRootPath(), "aud")
        if (!dataDirectory.exists()) {
            dataDirectory.mkdirs()
        }
        // The file name is fixed per mode, so each new pick overwrites the previous custom sound
        // file.
        val filePath = dataDirectory.path + "/" + fileName + ".mp3"
        val file = File(filePath)

        // If the copy fails, neither the list nor the preferences change.
        if (!copyUriToFile(uri, file)) return

        when (oldUri.isNotEmpty()) {
            true -> {
                val songUri: String = MediaUriResolver.resolveUri(this, file.path).toString()
                toneStorage[0] = (NotificationToneModel(newName, R.drawable.ic_custom_tone, false, songUri))                // replace the previous custom tone at the top
                toneAdapter?.notifyItemChanged(0)
            }

            false -> {
                // When the adapter reports a count of 0, the header is turned on before the
                // insert.
                if (toneAdapter?.getCount() == 0) toneAdapter?.setHeaderVisible(1)

                toneStorage.add(0, NotificationToneModel(newName, R.drawable.ic_custom_tone, false, MediaUriResolver.resolveUri(this, file.path).toString()))
                toneAdapter?.notifyItemInserted(0)
                // Every row moved down one, so the selection moves with its tone.
                toneAdapter?.setSelectedPosition(++selectedPosition)
                // Example: with Laughing selected at index 3, the insert moves it to 4, and 4 is
                // saved.
                saveSelectedPosition(selectedPosition)

                // Rebinds the row now at index 1, the former top row, when the adapter reports a
                // count of 1.
                if (toneAdapter?.getCount() == 1) toneAdapter?.notifyItemChanged(1)
            }
        }
        // Must run after the list update, because persistCustomSong reads the URI from
        // toneStorage[0].
        persistCustomSong(newName)
    }

    /**
     * Saves the URI of the row at index 0 together with the given name under the current mode's
     * keys.
     */
    private fun persistCustomSong(name: String) {
        toneStorage[0].apply {
            when (comeFrom == "IS_COME_FROM_FIND_PHONE") {
                true -> {
                    AppPref.getInstance().setValue("FIND_PHONE_CUSTOM_SONG", toneUri)
                    AppPref.getInstance().setValue("FIND_PHONE_CUSTOM_SONG_NAME", name)
                }

                false -> {
                    AppPref.getInstance().setValue("NO_TOUCH_CUSTOM_SONG", toneUri)
                    AppPref.getInstance().setValue("NO_TOUCH_CUSTOM_SONG_NAME", name)
                }
            }
        }
    }

    //song path to uri and copy in storage; false when the copy failed
    private fun copyUriToFile(uri: Uri, file: File): Boolean {
        // Nullable so that finally can close whichever stream was opened.
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val parentDir = file.parentFile
            if (!parentDir!!.exists()) {
                parentDir.mkdirs()
            }
            // If openInputStream returns null, the !! in the loop throws, the catch logs it, and
            // the method returns false.
            inputStream = contentResolver.openInputStream(uri)
            outputStream = FileOutputStream(file)
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte file reads 1024, 1024,
            // 452, then -1.
            val buffer = ByteArray(1024)

            while (true) {
                val bytesRead: Int = inputStream?.read(buffer)!!
                if (bytesRead == -1) break
                outputStream.write(buffer, 0, bytesRead)
            }
            inputStream?.close()
            outputStream.flush()
            outputStream.close()
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        return false
    }

    //song name
    private fun getDisplayName(uri: Uri): String {
        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).let { nameIndex ->
                cursor.moveToFirst()
                val name: String = cursor.getString(nameIndex)
                return@let name
            }
        } ?: ""
    }

    /**
     * Stops any preview when the screen is left and rebinds the last tapped row; onResume clears
     * that row's playing flag.
     */
    override fun onPause() {
        stopPlayback()

        toneAdapter?.notifyItemChanged(lastPlayedPosition)
        super.onPause()
    }

    /**
     * Also runs after onCreate, when setupScreen has already filled toneStorage, so index 0
     * exists.
     */
    override fun onResume() {
        stopPlayback()
        toneStorage[lastPlayedPosition].isPlaying = false
        toneAdapter?.notifyItemChanged(lastPlayedPosition)
        super.onResume()
    }

    override fun onBackPressed() {
        stopPlayback()
        super.onBackPressed()
    }

    /**
     * The activity is its own CompletionHost; each completion reloads the banner.
     */
    override fun getActivityHost(): CompletionHost = this

    override fun onComplete() {
        loadBanner()
    }

    private fun setupAdapter() {
        toneAdapter = ToneAdapter(this, toneStorage, selectedPosition)
        binding.recyclerView.adapter = toneAdapter
    }

    /**
     * Closes any open rationale first so that only one shows. On confirm, a false result from
     * PermissionUtils.shouldShowRationale opens the app settings page; otherwise the permission is
     * requested again.
     */
    private fun showPermissionRationale(requestCode: Int, permissionMsg: String, permissionTitle: String) {
        PermissionUtils.dismissRationale()
        PermissionUtils.showRationaleDialog(this, permissionMsg, permissionTitle, {
            PermissionUtils.shouldShowRationale(this@NotificationToneActivity, requiredPermissions).also { isDenied -> //settings page
                when (isDenied) {
                    false -> {
                        navigateToSettings()
                    }

                    true -> {
                        PermissionUtils.requestPermissions(
                            this@NotificationToneActivity, requiredPermissions, requestCode
                        )
                    }
                }
            }
        }) {
            // Permission denied by the user
        }
    }

    /**
     * Opens this app's details page in system settings; the return lands in settingsLauncher.
     */
    private fun navigateToSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        settingsLauncher.launch(intent)
    }

    /**
     * On return from settings, the permission is checked again, and the picker opens at once if it
     * was granted there.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            BaseActivity.setExternalScreenOpen(false)
            // Recheck permissions after returning from settings
            checkPermissionAndPick()
        }

    /**
     * Goes straight to the picker when the permission is held; otherwise the answer arrives in
     * onRequestPermissionsResult under Perm_Code.
     */
    private fun checkPermissionAndPick() {
        if (PermissionUtils.hasPermissions(this, requiredPermissions))
            pickSong()
        else
            PermissionUtils.requestPermissions(this, requiredPermissions, Perm_Code)
    }

    /**
     * Asks for any audio content; the result goes to onPickSongResult.
     */
    private fun pickSong() {
        val pickIntent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*")
        }
        pickSongLauncher.launch(pickIntent)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Perm_Code) {
            // Only the first result is checked, since requiredPermissions holds a single
            // permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickSong()// User has granted the permission
            } else {
                showPermissionRationale(requestCode, rationaleTitle, rationaleMessage)// User has denied the permission
            }
        }
    }

    /**
     * Picks the texts that match the permission requiredPermissions asks for.
     */
    private fun loadRationaleStrings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rationaleTitle = getString(R.string.audio_permission_title)
            rationaleMessage =  getString(R.string.audio_permission_message)
        } else {
            rationaleTitle = getString(R.string.storage_permission_title)
            rationaleMessage =  getString(R.string.storage_permission_message)
        }
    }

    /**
     * This and the next two savers write to the FIND_PHONE_* or NO_TOUCH_* key depending on
     * comeFrom.
     */
    private fun saveSelectedPosition(selectedPosition: Int) {
        if (comeFrom == "IS_COME_FROM_FIND_PHONE") AppPref.getInstance().setValue("SELECTED_POSITION", selectedPosition)
        else AppPref.getInstance().setValue("SELECTED_POSITION_NO_TOUCH", selectedPosition)
    }

    private fun saveSongUri(uri: String) {
        if (comeFrom == "IS_COME_FROM_FIND_PHONE") AppPref.getInstance().setValue("FIND_PHONE_SONG_URI", uri)
        else AppPref.getInstance().setValue("NO_TOUCH_SONG_URI", uri)
    }

    private fun saveImageUri(imageUri: Int) {
        if (comeFrom == "IS_COME_FROM_FIND_PHONE") AppPref.getInstance().setValue("FIND_PHONE_IMAGE_URI", imageUri)
        else AppPref.getInstance().setValue("NO_TOUCH_IMAGE_URI", imageUri)
    }

    private fun setupScreen() {
        displayCutOutInsets(binding.header.toolbarLayout)

        // comeFrom must be set before the selection and the custom tone are read, because both
        // choose their preference keys by it.
        comeFrom = intent.getStringExtra("IS_COME_FROM") ?: "IS_COME_FROM_FIND_PHONE"
        playSong = this

        selectedPosition = when (comeFrom == "IS_COME_FROM_FIND_PHONE") {
            true -> AppPref.getInstance().sharedPreferences.getInt("SELECTED_POSITION", 0)
            false -> AppPref.getInstance().sharedPreferences.getInt("SELECTED_POSITION_NO_TOUCH", 0)
        }

        loadRationaleStrings()
        showHeader()
        setupClickListeners()
        setupAdapter()
        // Runs before addDefaultTones so that the custom tone takes index 0.
        loadCustomSong() // Load custom songs first
        addDefaultTones()
        loadBanner()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    /**
     * Does nothing when the tone is already selected. Otherwise it saves the new tone's URI and
     * image, stops the preview, moves the selection and persists it; song is the row index used
     * for selection, and position is the row whose flag is cleared.
     */
    override fun onToneChosen(song: Int, position: Int) {
        if (selectedPosition != song) {
            playSong.selectTone(song)
            playSong.stopTone(selectedPosition, false)
            isTrackLoaded = false
            val previousSelected = selectedPosition
            selectedPosition = song
            toneStorage[position].isPlaying = false
            toneAdapter?.setSelectedPosition(song)
            toneAdapter?.notifyItemChanged(previousSelected)
            toneAdapter?.notifyItemChanged(song)
            toneAdapter?.notifyDataSetChanged()
            saveSelectedPosition(song)
        }
    }

    /**
     * Stores the row's audio URI string and image resource id under the current mode's keys.
     */
    override fun selectTone(position: Int) {
        val ringtoneUri = toneStorage[position].toneUri
        val imageUri = toneStorage[position].toneImage
        //save song audio and img uri to preferences
        saveSongUri(ringtoneUri)
        saveImageUri(imageUri)
    }

    /**
     * Ignores its arguments and just releases the player.
     */
    override fun stopTone(position: Int, reset: Boolean) {
        stopPlayback()
    }

    /**
     * stopPlayback has just cleared mediaPlayer, so the condition holds and a fresh player is
     * built from the row's URI string.
     */
    override fun startTone(position: Int, reset: Boolean) {
        stopPlayback()
        val audioPath = toneStorage[position].toneUri

        when (mediaPlayer?.isPlaying != true) {
            true -> {
                mediaPlayer = MediaPlayer.create(this, audioPath.toUri())
                mediaPlayer?.start()
                isSongPlaying = true
                playingUri = audioPath
            }

            false -> {}
        }
    }

    /**
     * Tapping a playing row stops it. Otherwise the selection moves to the tapped row: if that row
     * was already selected with a loaded track, the track stops; if not, its tone is saved and
     * started. Example: once row 2's track ends, the completion listener clears its flag but
     * isTrackLoaded stays true, so the next tap on row 2 only resets and a further tap plays it
     * again.
     */
    override fun onToneClicked(position: Int, previousPosition: Int) {
        lastPlayedPosition = position
        when (toneStorage[position].isPlaying) {
            true -> {
                playSong.stopTone(position, false)
                isTrackLoaded = false
                toneStorage[position].isPlaying = false
                toneAdapter?.notifyItemChanged(position)
            }
            false -> {
                val oldSelected = selectedPosition
                selectedPosition = position
                toneAdapter?.notifyItemChanged(oldSelected)

                when (isTrackLoaded && position == oldSelected) {
                    true -> {
                        playSong.stopTone(position, false)
                        isTrackLoaded = false
                    }

                    false -> {
                        val image: Int = toneStorage[selectedPosition].toneImage
                        val song: String = toneStorage[selectedPosition].toneUri
                        when (comeFrom == "IS_COME_FROM_FIND_PHONE") {
                            true -> {
                                AppPref.getInstance().setValue("FIND_PHONE_IMAGE_URI", image)
                                AppPref.getInstance().setValue("FIND_PHONE_SONG_URI", song)
                            }

                            false -> {
                                AppPref.getInstance().setValue("NO_TOUCH_IMAGE_URI", image)
                                AppPref.getInstance().setValue("NO_TOUCH_SONG_URI", song)
                            }
                        }//image and song save to preferences

                        playSong.startTone(position, false)
                        isTrackLoaded = true

                        // Attached after startTone, because the player is created inside that
                        // call.
                        mediaPlayer?.setOnCompletionListener {
                            toneStorage[position].isPlaying = false
                            toneAdapter?.notifyItemChanged(position)
                        }
                    }
                }

                // Clears the flag of the row the adapter reports as previously tapped.
                toneStorage[previousPosition].isPlaying = false
                toneAdapter?.setSelectedPosition(position)
                // The row shows as playing only when its track was just started, not when it was
                // stopped.
                toneStorage[position].isPlaying = isTrackLoaded
                toneAdapter?.notifyItemChanged(position)
                saveSelectedPosition(position)
                toneAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the back button and sets the title text and colour.
     */
    private fun showHeader() {
        binding.header.backButton.visibility = View.VISIBLE

        with(binding.header.titleText) {
            text = getString(R.string.notification_tone)
            setTextColor(ContextCompat.getColor(this@NotificationToneActivity, R.color.header_title))
        }
    }

    /**
     * Places the banner in the ad container; it is also called again from onComplete.
     */
    private fun loadBanner() {
        AdUtils.showBannerAd(this, binding.adContainer.bannerAd)
    }

    /**
     * The back button goes through onBackPressed, so the preview is released before the screen
     * closes.
     */
    private fun setupClickListeners() {
        binding.header.backButton.setOnClickListener { onBackPressed() }
        binding.btnAddTone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddTone -> {
                // Stops the preview before leaving for the permission prompt or the picker.
                stopPlayback()
                checkPermissionAndPick()
            }
        }
    }
}
