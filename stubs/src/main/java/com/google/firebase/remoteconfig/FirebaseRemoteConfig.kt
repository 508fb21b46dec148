// Stand-in for Firebase Remote Config (firebase-config is not served): the members the app calls.
// There is no config server, so the values are the in-app defaults the app sets.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private val defaults = HashMap<String, String>()

    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads a defaults XML resource: a defaultsMap of entry elements, each with a key and a value.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = app.applicationContext.resources.getXml(resourceId)
        val read = HashMap<String, String>()
        parser.use { readDefaults(it, read) }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(read)
        }
        return Tasks.forResult(null)
    }

    /**
     * Sets the defaults from a map of keys to values, in place of the ones set before.
     */
    fun setDefaultsAsync(defaultsMap: Map<String, Any>): Task<Void?> {
        synchronized(defaults) {
            defaults.clear()
            defaultsMap.forEach { (key, value) -> defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /**
     * Without a config server nothing new is fetched, so nothing is activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * The value under key, or an empty string when the key is unset.
     */
    fun getString(key: String): String = synchronized(defaults) { defaults[key].orEmpty() }

    /**
     * The value under key as a number, or 0 when the key is unset or its value is not a number.
     */
    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    private fun readDefaults(parser: XmlResourceParser, into: MutableMap<String, String>) {
        var key: String? = null
        var value: String? = null
        var element: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> element = parser.name
                XmlPullParser.TEXT -> when (element) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        into[key!!] = value.orEmpty()
                        key = null
                        value = null
                    }
                    element = null
                }
            }
        }
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance()).also { instance = it }
    }
}
