/*
 * Renames the stored chat URL from the key "chatChannelUrlPreference" to "chatUrlPreference" as a
 * DataStore migration, without touching a value already under the new key.
 */
package app.preferences2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class ChatPreferencesMigration : DataMigration<Preferences> {
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val oldKey = stringPreferencesKey("chatChannelUrlPreference")
        val newKey = stringPreferencesKey("chatUrlPreference")
        // True only when the old key exists and the new one does not; if both are present nothing
        // is migrated and the old key stays in place.
        return currentData.contains(oldKey) && !currentData.contains(newKey)
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val oldKey = stringPreferencesKey("chatChannelUrlPreference")
        val newKey = stringPreferencesKey("chatUrlPreference")
        val mutablePrefs = currentData.toMutablePreferences()
        // The value is copied before the old key is removed, so a null value simply leaves the new
        // key unset.
        mutablePrefs[oldKey]?.let { value -> mutablePrefs[newKey] = value }
        mutablePrefs.remove(oldKey)
        return mutablePrefs.toPreferences()
    }

    override suspend fun cleanUp() {
    }
}
