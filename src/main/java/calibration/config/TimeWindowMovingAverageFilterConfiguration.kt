/*
 * Serializable configuration for a moving average filter whose only setting is a time window, held
 * as a Double.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.guarda.member.app.unified.lib.configuration.models.TimeWindowMovingAverageFilterConfiguration")
data class TimeWindowMovingAverageFilterConfiguration(
    val timeWindow: Double
) {
    companion object
}
