/*
 * Reads, once, the list of strings stored as JSON under shownTutorials in the member preferences
 * DataStore. shownTutorials wraps the DataStore's data in ShownTutorialsFlow, whose collector
 * decodes each snapshot, and first() returns the first decoded list.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ShownTutorialsSuspend(private val appSharedPreferences: MemberPreferences) {

    suspend fun shownTutorials():List<String> =
        appSharedPreferences.getDataStore(appSharedPreferences.context)
            .data
            .shownTutorials()
            .first()


    private class ShownTutorialsFlow(
        private val upstream: Flow<Preferences>
    ): Flow<List<String>> {
        private class ShownTutorialsCollector(
            private val downstream: FlowCollector<List<String>>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                downstream.emit(value.getShownTutorials())
            }

            private fun Preferences.getShownTutorials(): List<String> {
                try {
                    // An unset key returns an empty list before any parsing is tried.
                    val json = get(TutorialKeys.ShownTutorialsJson) ?: return emptyList()
                    val typeToken = object : TypeToken<List<String>>() {}.type

                    // Gson can return null, for example for the JSON text null, and that also
                    // becomes an empty list. Any thrown exception is caught below with the same
                    // result.
                    return Gson().fromJson<List<String>>(json, typeToken) ?: emptyList()
                } catch (e: Exception) {
                    // If anything goes wrong return an empty list.
                    return emptyList()
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(ShownTutorialsCollector(collector))
        }
    }

    /**
     * this@shownTutorials names the receiver Flow, not the enclosing ShownTutorialsSuspend.
     */
    private fun Flow<Preferences>.shownTutorials() =
        ShownTutorialsFlow(this@shownTutorials)

    private object TutorialKeys {
        val ShownTutorialsJson = stringPreferencesKey("shownTutorials")
    }
}
