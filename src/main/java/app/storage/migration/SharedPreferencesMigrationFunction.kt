/*
 * Copies legacy SharedPreferences entries into new preferences. Entries are filtered by the
 * snapshot's key set, and keys already present are skipped. Only PREVIOUSLY_LOGGED_IN is
 * translated, into the boolean isSystemConfigured.
 */
package app.storage.migration

class SharedPreferencesMigrationFunction {

    suspend operator fun invoke(
        snapshot: SharedPreferencesSnapshot,
        preferences: MigrationContext
    ): MigrationPreferences {
        val preferenceKeys = preferences.asMap().keys.map { it.name }

        // With a null excludedKeys every entry is kept; otherwise only keys inside that set
        // survive. Set values are copied before use.
        val snapshotWithoutMigrationKeys = snapshot.sharedPreferences
            .all
            .filter { snapshot.excludedKeys == null || snapshot.excludedKeys.contains(it.key) }
            .mapValues { if (it.value is Set<*>) (it.value as Set<String>).toSet() else it.value }
            .filterKeys { !preferenceKeys.contains(it) }

        val mutablePreferences = preferences.toMutablePreferences()
        snapshotWithoutMigrationKeys.forEach { (key, value) ->
            when (key) {
                "PREVIOUSLY_LOGGED_IN" -> {
                    val systemConfiguredKey = PreferenceKeys.booleanKey("isSystemConfigured")
                    // A quoted value such as "\"true\"" becomes true, and any other text becomes
                    // false. A non-String value makes the cast throw.
                    val booleanValue = (value as String).replace("\"", "").toBoolean()
                    mutablePreferences[systemConfiguredKey] = booleanValue
                }
            }
        }

        return mutablePreferences.build()
    }
}
