/*
 * Reads the "fitbitToken" string from each Preferences snapshot, runs it through
 * HexAesCodec.decrypt and forwards the decrypted result downstream.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import cipher.util.HexAesCodec
import kotlinx.coroutines.flow.FlowCollector

class FitbitTokenCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val regex = HexAesCodec.HEX_PATTERN
        // An unset key becomes an empty string, so decrypt still runs for every snapshot.
        val token = preferences.get(stringPreferencesKey("fitbitToken")) ?: ""
        downstream.emit(HexAesCodec.decrypt(token))
    }
}
