/*
 * Storage subclass that reads the LegacyAppBuild key as an int and returns it as text, or null
 * when it is absent. Every other key goes to the superclass.
 */
package app.analytics

import S9.e_2
import S9.g_2
import S9.i_2
import com.segment.analytics.kotlin.core.Storage
import coroutines.CoroutineDispatcher
import store.Store

class LegacyBuildStorage(
    keyValueStore: g_2,
    encryption: e_2,
    store: Store,
    writeKey: String,
    apiHost: String,
    ioDispatcher: CoroutineDispatcher,
): i_2(
    keyValueStore, encryption, store, writeKey, apiHost, ioDispatcher
) {

    override fun a(key: Storage.Constants): String? {
        return when(key) {
            Storage.Constants.LegacyAppBuild -> {
                // The legacy build number is stored as an int, -1 when absent
                val value = a.b(-1, Storage.Constants.LegacyAppBuild.rawVal)
                // Example: a stored 42 returns "42". An absent value gives the -1 default and so
                // returns null, and a stored -1 also returns null.
                if(value != -1) {
                    value.toString()
                } else {
                    null
                }
            }
            else -> {
                super.a(key)
            }
        }
    }
}
