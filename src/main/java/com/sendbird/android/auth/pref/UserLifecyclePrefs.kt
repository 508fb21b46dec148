/*
 * Holds one SharedPreferences handle for the user lifecycle file, loaded by a background task that
 * init queues. init reports true before that task runs, so getPreferences returns null until pref
 * is assigned. The task locks this object, as init and getPreferences do, so the handle is set
 * under the same lock that readers take.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitOnce

internal object UserLifecyclePrefs : BasePrefs {

    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    // null until the asynchronous init has loaded the preferences
    @Synchronized
    override fun getPreferences(): SharedPreferences? = if (UserLifecyclePrefs::pref.isInitialized) pref else null

    private lateinit var pref: SharedPreferences

    @Synchronized
    override fun init(context: Context): Boolean {
        if (UserLifecyclePrefs::pref.isInitialized) return true
        NamedExecutors.submitOnce("ulcp_init") {
            synchronized(UserLifecyclePrefs) {
                val preference = context.applicationContext.getSharedPreferences(
                    PREFERENCE_FILE_NAME,
                    Context.MODE_PRIVATE
                )
                pref = preference
            }
        }
        return true
    }
}
