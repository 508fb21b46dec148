/*
 * Reads Firebase Remote Config values as strings; getBoolean is true only for "true", ignoring
 * case.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigWrapper(val config: FirebaseRemoteConfig) {

    fun getBoolean(key: String): Boolean = config.getString(key).toBoolean()

    fun getString(key: String): String = config.getString(key)

}
