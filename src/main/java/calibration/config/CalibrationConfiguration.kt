/*
 * Wraps a single pod calibration configuration, which serialized data stores under the key
 * bloom_pod.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.member.app.unified.lib.configuration.models.CalibrationConfiguration")
data class CalibrationConfiguration(
    @SerialName("bloom_pod")
    val zalleNiaCalibrationConfiguration: PodCalibrationConfiguration,
)
