package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import java.util.Date
import kotlinx.coroutines.flow.first

/**
 * One point in time kept in a DataStore under [preferenceName], such as the last sync of a kind of
 * data; it reads as the epoch (1 January 1970) until something is written.
 */
class TimestampStore(
    private val dataStore: DataStore<Preferences>,
    private val preferenceName: String,
) {
    suspend fun readTimestamp(): Date =
        Date(dataStore.data.first()[longPreferencesKey(preferenceName)] ?: 0L)

    suspend fun writeTimestamp(date: Date) {
        dataStore.edit { it[longPreferencesKey(preferenceName)] = date.time }
    }
}
