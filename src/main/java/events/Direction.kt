/*
 * Carries three required strings per direction, serialized with snake_case keys; Side holds a list
 * of them.
 */
package events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.events.model.Direction")
data class Direction(
    @SerialName("direction") val direction: String,
    @SerialName("audio_start") val audioStart: String,
    @SerialName("copy_start_movement") val copyStartMovement: String
)
