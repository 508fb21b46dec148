/*
 * Serializable sensor transformation settings: an acceleration filter configuration paired with a
 * version number.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.guarda.member.app.unified.lib.configuration.models.SensorTransformationConfiguration")
data class SensorTransformationConfiguration(
    val accelerationFilterConfiguration: FilterConfiguration,
    val version: Int
) {
    /**
     * Secondary constructor for callers that give no version; it always sets version to 1.
     */
    constructor(accelerationFilterConfiguration: FilterConfiguration):this(
        accelerationFilterConfiguration = accelerationFilterConfiguration,
        version = 1
    )
    companion object
}
