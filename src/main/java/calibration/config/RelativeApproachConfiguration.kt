/*
 * Serializable holder for the name of the pressure state machine strategy, stored as plain text.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.guarda.member.app.unified.lib.configuration.models.RelativeApproachConfiguration")
data class RelativeApproachConfiguration(val pressureStateMachineStrategy: String) {
    companion object
}
