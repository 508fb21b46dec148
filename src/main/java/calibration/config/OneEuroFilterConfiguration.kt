/*
 * Holds the parameters for a One Euro filter. All three are required, and cutOffFrequency is read
 * from the key cutoffFrequency.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.member.app.unified.lib.configuration.models.OneEuroFilterConfiguration")
data class OneEuroFilterConfiguration(
    val speedCoefficient: Double,
    val minCutOffFrequency: Double,
    @SerialName("cutoffFrequency")
    val cutOffFrequency: Double,
)
