/*
 * Stores and reads typed settings in one private SharedPreferences file and shares a single
 * instance across the process. Call initialize before getInstance, because getInstance casts the
 * stored reference without a null check. Reads pick a SharedPreferences getter from the reified
 * type argument. Writes pick a putter from the runtime type of the value and save with apply. The
 * companion constants are the key strings callers pass in.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

class AppPref(mContext: Context) {

    /**
     * This is opened with MODE_PRIVATE, so only this app can read the file. Because it is a var,
     * assigning it sends every later read and write to the new preferences.
     */
    var sharedPreferences: SharedPreferences =
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = sharedPreferences.edit()
        editor.block()
        editor.apply()
    }

    /**
     * This extension is declared inside the class, so it can only be called with an AppPref in
     * scope. It chooses the getter from T::class the same way getValue does.
     */
    inline fun <reified T : Any> SharedPreferences.get(
        key: String,
        defaultValue: T
    ): T {
        return when (T::class) {
            String::class -> getString(key, defaultValue as? String ?: "") as T
            Int::class -> getInt(key, defaultValue as? Int ?: 0) as T
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T
            Float::class -> getFloat(key, defaultValue as? Float ?: 0f) as T
            Long::class -> getLong(key, defaultValue as? Long ?: 0L) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }


    /**
     * T decides the getter. For example, getValue(SENSITIVITY, 3) infers Int and calls
     * getInt(SENSITIVITY, 3), which returns 3 when the key is absent. If the key was stored with
     * another type, SharedPreferences throws ClassCastException. Any type other than these five
     * throws UnsupportedOperationException. The function is public inline, so its body can only
     * use public members, such as sharedPreferences.
     */
    inline fun <reified T: Any> getValue(key: String, defaultValue: T): T {
        val prefs = sharedPreferences
        return when (T::class) {
            String::class -> {
                prefs.getString(key, defaultValue as? String ?: "") as T
            }
            Int::class -> {
                prefs.getInt(key, defaultValue as? Int ?: 0) as T
            }
            Boolean::class -> {
                prefs.getBoolean(key, defaultValue as? Boolean ?: false) as T
            }
            Float::class -> {
                prefs.getFloat(key, defaultValue as? Float ?: 0f) as T
            }
            Long::class -> {
                prefs.getLong(key, defaultValue as? Long ?: 0L) as T
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * The branch is chosen from the runtime type. Any other type is saved as its toString(), so
     * setValue(k, 2.5) stores the string "2.5", and it must be read back with getValue(k, "") as a
     * String. Each branch opens its own editor, and apply() updates memory at once and writes to
     * disk in the background.
     */
    fun setValue(key: String, value: Any) {
        when (value) {
            is String -> sharedPreferences.edit().putString(key, value).apply()
            is Int -> sharedPreferences.edit().putInt(key, value).apply()
            is Boolean -> sharedPreferences.edit().putBoolean(key, value).apply()
            is Float -> sharedPreferences.edit().putFloat(key, value).apply()
            is Long -> sharedPreferences.edit().putLong(key, value).apply()
            else -> sharedPreferences.edit().putString(key, value.toString()).apply()
        }
    }

    companion object {
        /**
         * This is the file name. Changing it starts a new, empty file and leaves the earlier saved
         * values unread.
         */
        private const val PREF_NAME = "user_data"

        /**
         * Each string is the key name on disk. Renaming a value means getValue no longer finds
         * what was saved under the old name.
         */
        const val IS_STATUS_CHANGED = "isStatusChanged"
        const val NOTIFICATION_TONE = "NOTIFICATION_TONE"
        const val SONG_URI = "SONG_URI"
        const val IS_PURCHASE_PENDING = "IS_PURCHASE_PENDING"
        const val SONG_VOLUME = "SONG_VOLUME"
        const val FIND_PHONE_SONG_URI = "FIND_PHONE_SONG_URI"
        const val NO_TOUCH_SONG_URI = "NO_TOUCH_SONG_URI"
        const val SELECTED_POSITION = "SELECTED_POSITION"
        const val IS_VIBRATION_ON = "IS_VIBRATION_ON"
        const val REMOVE_ADS_KEY = "REMOVE_ADS_KEY"
        const val EEA_USER_KEY = "EEA_USER"
        const val IS_FROM_PLAY_STORE = "IS_FROM_PLAY_STORE"
        const val Is_SPEAK_MODE_ON = "Is_SPEAK_MODE_ON"
        const val CLAP_SONG_URI = "CLAP_SONG_URI"
        const val NO_TOUCH_CUSTOM_SONG = "NO_TOUCH_CUSTOM_SONG"
        const val SENSITIVITY = "SENSITIVITY"
        const val IS_FLASH_ON = "IS_FLASH_ON"
        const val FLASH_MODE = "FLASH_MODE"
        const val SAVE_SELECTED_TIME = "SAVE_SELECTED_TIME"
        const val MESSAGE_FOR_NO_TOUCH_PHONE = "MESSAGE_FOR_NO_TOUCH_PHONE"
        const val FIND_PHONE_CUSTOM_SONG = "FIND_PHONE_CUSTOM_SONG"
        const val CUSTOM_SONG_NAME = "CUSTOM_SONG_NAME"
        const val NO_TOUCH_CUSTOM_SONG_NAME = "NO_TOUCH_CUSTOM_SONG_NAME"
        const val FIND_PHONE_CUSTOM_SONG_NAME = "FIND_PHONE_CUSTOM_SONG_NAME"
        const val MESSAGE_FOR_FIND_PHONE = "MESSAGE_FOR_FIND_PHONE"
        const val FIND_PHONE_IMAGE_URI = "FIND_PHONE_IMAGE_URI"
        const val NO_TOUCH_IMAGE_URI = "NO_TOUCH_IMAGE_URI"
        const val VIBRATION_MODE = "VIBRATION_MODE"
        const val SELECTED_POSITION_NO_TOUCH = "SELECTED_POSITION_NO_TOUCH"


        /**
         * This returns the instance created by initialize and throws if initialize has not yet
         * run.
         */
        @Synchronized
        fun getInstance(): AppPref {
            return instance as AppPref
        }

        private var instance: AppPref? = null
        /**
         * Only the first call creates the instance, and later calls are ignored. AppPref keeps
         * only the SharedPreferences, not the context passed in.
         */
        fun initialize(context: Context) {
            if (instance == null) {
                instance = AppPref(context)
            }
        }
    }
}
