/*
 * Builds the DataMigration that copies named keys from the member preferences DataStore into a
 * newer store. DataStore calls shouldMigrate first, calls migrate only when that returns true, and
 * then calls cleanUp.
 */
package app.preferences2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

object PreferenceMigrationUtils {
    /**
     * Builds one migration that copies the keys named in preferencesToMigrate from the shared-preferences
     * DataStore into this store.
     */
    fun createMigrations(
        appSharedPreferences: MemberPreferences,
        preferencesToMigrate: List<String>
    ): List<DataMigration<Preferences>> {
        return listOf(object : DataMigration<Preferences> {
            override suspend fun shouldMigrate(currentData: Preferences): Boolean {
                val currentKeys = currentData.asMap()
                // True only if the list is non-empty and at least one named key is absent. For
                // example, names [a, b] with only a present give true, while an empty list, as the
                // stores in this package pass, always gives false.
                return preferencesToMigrate.isNotEmpty() && preferencesToMigrate.any {
                    !currentKeys.keys.map { it.name }.contains(it)
                }
            }

            override suspend fun migrate(currentData: Preferences): Preferences {
                // Takes only the first snapshot of the old store, so later changes there are not
                // copied.
                val oldPrefs = appSharedPreferences.getDataStore(appSharedPreferences.context).data.first().asMap()
                val mutablePref = currentData.toMutablePreferences()
                // Keys already in this store are kept, so a present value is never overwritten by
                // the old one.
                oldPrefs.filter { preferencesToMigrate.contains(it.key.name) && !mutablePref.contains(it.key) }
                    .forEach { entry ->
                        when (val value = entry.value) {
                            is Boolean -> {
                                // The key is rebuilt by name with a typed key, since the old map's
                                // entries are untyped.
                                mutablePref[booleanPreferencesKey(entry.key.name)] = value
                            }
                            is String -> {
                                mutablePref[stringPreferencesKey(entry.key.name)] = value
                            }
                            is Long -> {
                                mutablePref[longPreferencesKey(entry.key.name)] = value
                            }
                            else -> {
                                // Other types are not handled
                            }
                        }
                    }
                return mutablePref.toPreferences()
            }

            override suspend fun cleanUp() {
                // No cleanup required
            }
        })
    }
}
