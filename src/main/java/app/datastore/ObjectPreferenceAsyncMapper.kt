/*
 * Turns each stored JSON string into a T for ObjectPreferenceAsyncFlow, using converter.typeToken
 * as the target type.
 */
package app.datastore

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ObjectPreferenceAsyncMapper<T>(
    private val flow: FlowCollector<T?>,
    private val defaultValue: T?,
    private val converter: ObjectPreferenceAsync<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val preference = try {
            // Both empty text and a parse exception yield defaultValue, so a malformed entry emits
            // the default instead of throwing.
            if (value.isNotEmpty()) {
                Gson().fromJson<T>(value, converter.typeToken.type)
            } else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
        flow.emit(preference)
    }
}
