/*
 * Holds the sample count for a fixed-window moving average. windowSize is required because it has
 * no default.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.member.app.unified.lib.configuration.models.FixedWindowMovingAverageFilterConfiguration")
data class FixedWindowMovingAverageFilterConfiguration(
    val windowSize: Int,
)
