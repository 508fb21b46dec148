/*
 * Holds an Int timestamp, a type string and a parameter map of unchecked key and value types.
 */
package app.wearable.data

import wearable.WearableData
import java.util.LinkedHashMap

data class BandEventData(
    val timestamp: Int,
    val type: String,
    val params: LinkedHashMap<*, *>
) : WearableData()
