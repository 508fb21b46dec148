/*
 * Maps one JSON record with snake_case keys onto Kotlin properties.
 */
package events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-null; the other four accept null but have no defaults.
 */
@Serializable
@SerialName("com.example.events.model.Constraint")
data class Constraint(
    @SerialName("id") val id: String,
    @SerialName("description") val description: String?,
    @SerialName("text") val text: String?,
    @SerialName("corrective_video") val correctiveVideo: String?,
    @SerialName("corrective_audio_content") val correctiveAudioContent: String?
)
