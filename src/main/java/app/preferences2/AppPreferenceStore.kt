package app.preferences2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

open class AppPreferenceStore(
    name: String,
    private val context: Context,
    migrations: List<DataMigration<Preferences>>,
) {

    /**
     * One delegate per store instance; it opens the file named by name and runs the migrations
     * before the first read.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = name,
        produceMigrations = { migrations },
    )

    /**
     * Does nothing by default; subclasses override it to add migration work.
     */
    open suspend fun migrate() {}

    /**
     * Puts every value of this store back to its default; subclasses override it for their keys.
     */
    open suspend fun resetPreferences() {}
}
