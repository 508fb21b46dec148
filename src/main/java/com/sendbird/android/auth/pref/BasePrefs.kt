/*
 * Gives each preference store default typed get, put, remove and clear operations that all go
 * through getPreferences, so an implementer supplies only the file name, init and the
 * SharedPreferences instance. When getPreferences returns null, every write is skipped and every
 * read returns null.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

internal interface BasePrefs {
    val PREFERENCE_FILE_NAME: String

    fun init(context: Context): Boolean
    fun getPreferences(): SharedPreferences?

    fun putString(key: String, value: String) {
        logIfRunningInMain()
        // apply() updates the in-memory map at once and persists to disk asynchronously, so a
        // following get sees the value before the disk write finishes.
        getPreferences()?.edit()?.putString(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain()
        getPreferences()?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain()
        getPreferences()?.edit()?.putLong(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain()
        getPreferences()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getString(key: String): String? {
        logIfRunningInMain()
        // contains separates an absent key from a stored default. For getInt, a stored 0 returns 0
        // while an absent key returns null, and every getter here follows the same pattern.
        return getPreferences()?.let { if (it.contains(key)) it.getString(key, "") else null }
    }

    fun getInt(key: String): Int? {
        logIfRunningInMain()
        return getPreferences()?.let {
            logIfRunningInMain()
            if (it.contains(key)) it.getInt(key, 0) else null
        }
    }

    fun getLong(key: String): Long? {
        logIfRunningInMain()
        return getPreferences()?.let { if (it.contains(key)) it.getLong(key, 0L) else null }
    }

    fun getBoolean(key: String): Boolean? {
        logIfRunningInMain()
        return getPreferences()?.let { if (it.contains(key)) it.getBoolean(key, false) else null }
    }

    fun remove(key: String) {
        logIfRunningInMain()
        getPreferences()?.let {
            if (it.contains(key)) {
                it.edit().remove(key).apply()
            }
        }
    }

    fun clearAll() {
        logIfRunningInMain()
        getPreferences()?.edit()?.clear()?.apply()
    }

    private fun logIfRunningInMain() {}
}
