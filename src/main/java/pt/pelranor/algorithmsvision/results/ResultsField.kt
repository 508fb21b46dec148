/*
 * Keeps string columns in insertion order, so the JSON from serialize lists keys in the order they
 * were put.
 */
package pt.pelranor.algorithmsvision.results

import java.util.LinkedHashMap

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

open class ResultsField {
    val values = LinkedHashMap<String, String?>()

    fun getValueOr(key: String, static: String): String {
        return values[key] ?: static
    }

    fun putValue(key: String, value: String?) {
        // Null values are skipped, which keeps any earlier value for that key.
        if (value != null) {
            values[key] = value
        }
    }

    fun serialize(): String = Json.encodeToString(values)

    companion object
}
