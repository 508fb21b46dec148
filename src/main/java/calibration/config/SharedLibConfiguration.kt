/*
 * Bundles the calibration, relative approach, position and sensor transformation configurations
 * into one serializable object, and gives each property a default from DefaultPodConfigs or
 * PositionDefaults.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pod.config.DefaultPodConfigs

/**
 * When decoding, any property missing from the input takes its default;
 * sensorTransformationConfiguration is the only one that may also be null.
 */
@Serializable
@SerialName("com.example.guarda.member.app.unified.lib.configuration.models.SharedLibConfiguration")
data class SharedLibConfiguration(
    val calibrationConfiguration: CalibrationConfiguration = DefaultPodConfigs.baselineConfig,
    val relativeApproachConfiguration: RelativeApproachConfiguration = DefaultPodConfigs.standardStateMachine,
    val positionStateMachineConfiguration: PositionStateMachineConfiguration = PositionDefaults.defaultPositionStateMachineConfiguration,
    val sensorTransformationConfiguration: SensorTransformationConfiguration? = DefaultPodConfigs.pressureMachineConfig
) {
    companion object
}
