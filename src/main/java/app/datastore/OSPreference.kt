/*
 * Stores a nullable OS as its constant name in a string entry named wearableOS, with the empty
 * string standing for null. Reads wrap the string flow in OSPreferenceFlow, which maps each
 * emitted string through OSPreferenceMapCollector. Writes turn the value into its name, or into
 * the empty string for null, before handing it to the string preference.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MeasureCache

class OSPreference(private val dataStore: DataStore<Preferences>) : MeasureCache<OS?>(null) {

    private val stringPreference = StringPreferenceAsync(
        dataStore,
        "wearableOS",
        ""
    )

    override val coroutineScope: Flow<OS?> get() {
        return stringPreference.coroutineScope.toOSPreferenceFlow()
    }

    suspend fun setValue(value: OS?) {
        stringPreference.set(value?.name ?: "")
    }

    override suspend fun set(value: OS?) {
        setValue(value)
    }

    class OSPreferenceFlow(
        private val upstream: Flow<String>,
    ) : Flow<OS?> {

        override suspend fun collect(collector: FlowCollector<OS?>) {
            upstream.collect(OSPreferenceMapCollector(collector))
        }

        // An empty stored string means no OS has been saved.
        private class OSPreferenceMapCollector(
            private val collector: FlowCollector<OS?>,
        ) : FlowCollector<String> {

            override suspend fun emit(value: String) {
                // A non-empty string must be the exact name of an OS constant, as written by
                // setValue, because valueOf matches names exactly.
                val preference = if (value.isEmpty()) null else OS.valueOf(value)
                collector.emit(preference)
            }
        }
    }

    private fun Flow<String>.toOSPreferenceFlow(): OSPreferenceFlow = OSPreferenceFlow(this)

}
