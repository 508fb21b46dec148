/*
 * Saves an object as Gson JSON under the fixed string key savedSensor and reads it back as a
 * BloomSensor. getValue takes the first Preferences snapshot from dataStore.data and passes it
 * through ObjectPreferenceFlow, whose collector parses the stored JSON; it then casts the result
 * to T. setValue overwrites the same key with the JSON of the given value inside a DataStore edit
 * transaction.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.observable.PropertyDelegate
import com.google.gson.Gson
import devices.bloom.BloomSensor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ObjectPreference<T>(
    private val dataStore: DataStore<Preferences>
) : PropertyDelegate<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    suspend fun getValue(): T? {
        // first() stops collecting after one emission, so this returns the value current at the
        // time of the call rather than following later edits.
        return dataStore.data.toObjectPreferenceFlow(this).first() as T?
    }

    suspend fun setValue(value: T?) {
        dataStore.edit {
            it[stringPreferencesKey("savedSensor")] = Gson().toJson(value)
        }
    }

    class ObjectPreferenceFlow(
        private val upstream: Flow<Preferences>,
        private val objectPreference: ObjectPreference<*>,
    ) : Flow<Any?> {

        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(ObjectPreferenceMapCollector(collector, objectPreference))
        }

        // Emits null when nothing is stored or the stored JSON cannot be parsed.
        private class ObjectPreferenceMapCollector(
            private val collector: FlowCollector<Any?>,
            private val objectPreference: ObjectPreference<*>
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                val preference = try {
                    // A missing key short-circuits to null through the safe call, without invoking
                    // Gson.
                    value[stringPreferencesKey("savedSensor")]?.let {
                        Gson().fromJson(
                            it,
                            BloomSensor::class.java
                        )
                    }
                } catch (e: Exception) {
                    null
                }
                collector.emit(preference)
            }
        }
    }

    private fun Flow<Preferences>.toObjectPreferenceFlow(objectPreference: ObjectPreference<*>): ObjectPreferenceFlow = ObjectPreferenceFlow(this, objectPreference)

}
