/*
 * Replaces the whole "activeTabs" string set in the source DataStore in one edit transaction.
 */
package app.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey

suspend fun SliderStepSource.setActiveTabs(values: Set<String>) {
    source.edit { prefs ->
        prefs[stringSetPreferencesKey("activeTabs")] = values
    }
}
