/*
 * Suspends for the current snapshot and returns the "activeTabs" string set, or an empty set if it
 * is absent.
 */
package app.datastore

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun SliderStepSource.getActiveTabs(): Set<String> {
    return source.data.map { prefs ->
        prefs[stringSetPreferencesKey("activeTabs")] ?: setOf()
    }.first()
}
