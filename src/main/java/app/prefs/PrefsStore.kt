/*
 * Wraps SharedPreferences so each typed getter returns null when the key is absent instead of a
 * default, while the two writers save through apply(), which updates memory at once and writes to
 * disk in the background.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsStore(val prefs: SharedPreferences) {

    fun getDouble(key: String?): Double? =
        if (prefs.contains(key)) {
            // Doubles are stored as their raw long bits.
            Double.fromBits(prefs.getLong(key, Double.fromBits(0L).toRawBits()))
        } else {
            null
        }

    fun getFloat(key: String?): Float? =
        if (prefs.contains(key)) {
            prefs.getFloat(key, 0f)
        } else {
            null
        }

    fun getInt(key: String?): Int? =
        if (prefs.contains(key)) {
            prefs.getInt(key, 0)
        } else {
            null
        }

    fun getLong(key: String?): Long? =
        if (prefs.contains(key)) {
            prefs.getLong(key, 0)
        } else {
            null
        }

    fun getString(key: String?): String? =
        if (prefs.contains(key)) {
            prefs.getString(key, "")
        } else {
            null
        }

    fun getBoolean(key: String?): Boolean? =
        if (prefs.contains(key)) {
            prefs.getBoolean(key, false)
        } else {
            null
        }

    fun putString2(key: String?, value: String) {
        prefs.edit().putString(key, value).apply()
    }


    fun putBoolean2(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
