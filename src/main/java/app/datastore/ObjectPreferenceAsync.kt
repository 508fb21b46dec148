/*
 * Keeps a nullable T as JSON text in a StringPreferenceAsync, which does the storing while this
 * class does the conversion. Reads run the string flow through ObjectPreferenceAsyncFlow, whose
 * ObjectPreferenceAsyncMapper parses each string with typeToken. set serializes with Gson, and
 * reset is left to the string preference.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MeasureCache

class ObjectPreferenceAsync<T>(
    private val dataStore: DataStore<Preferences>,
    key: String,
    val typeToken: TypeToken<T>,
    defaultValue: T?,
) : MeasureCache<T?>(defaultValue) {

    private val stringPreference = StringPreferenceAsync(
        dataStore,
        key,
        defaultValue?.let { Gson().toJson(it) } ?: ""
    )

    private val valueFlow: Flow<T?> = stringPreference.coroutineScope.toObjectAsyncPreferenceMapFlow(defaultValue, this)

    override val coroutineScope: Flow<T?> get() {
        return valueFlow
    }

    override suspend fun set(value: T?) {
        // set(null) writes Gson's non-empty "null" text, which parses to null rather than to
        // defaultValue.
        val string = Gson().toJson(value)
        stringPreference.set(string)
    }

    override suspend fun reset() {
        stringPreference.reset()
    }

    class ObjectPreferenceAsyncFlow<T>(
        private val upstream: Flow<String>,
        private val defaultValue: T?,
        private val objectPreference: ObjectPreferenceAsync<T>,
    ) : Flow<T?> {

        override suspend fun collect(collector: FlowCollector<T?>) {
            upstream.collect(ObjectPreferenceAsyncMapper(collector, defaultValue, objectPreference))
        }
    }

    private fun Flow<String>.toObjectAsyncPreferenceMapFlow(
        defaultValue: T?,
        objectPreference: ObjectPreferenceAsync<T>
    ): ObjectPreferenceAsyncFlow<T> = ObjectPreferenceAsyncFlow(this, defaultValue, objectPreference)
}
