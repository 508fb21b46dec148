/*
 * Groups Direction entries under side and sequence; JSON keys equal the property names here.
 */
package events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.events.model.Side")
data class Side(
    val side: String,
    val sequence: String,
    val directions: List<Direction>
)
