/*
 * Bundles one session log entry: the required MandatorySessionDataLog plus optional sections for
 * sensor readings, sensor and calibration results, exercise values, sync status, pressure and
 * position transitions, and session settings. A section left null is simply absent. equals and
 * hashCode delegate to each nested type, so two entries match only when every section matches by
 * that section's own rules, and a null section matches only null.
 */
package app.sensor

import app.zallenia.ZalleNiaConfiguration

/**
 * Only mandatorySessionDataLog has no default, so the smallest valid entry passes just that value
 * and leaves the other seventeen fields null.
 */
class SessionDataLog(
    val mandatorySessionDataLog: MandatorySessionDataLog,
    val sensorDataLog: SensorDataLog? = null,
    val sensorCalibrationDataLog: SensorCalibrationDataLog? = null,
    val calibrationDataLog: CalibrationDataLog? = null,
    val exerciseDataLog: ExerciseDataLog? = null,
    val sessionSyncDataLog: SessionSyncDataLog? = null,
    val pressureStateTransitionDataLog: PressureStateTransitionDataLog? = null,
    val positionStateTransitionDataLog: PositionStateTransitionDataLog? = null,
    val isPauseMemberInitiated: Boolean? = null,
    val calibrationConfigsVersion: Int? = null,
    val remoteConfigs: String? = null,
    val zalleNiaConfiguration: ZalleNiaConfiguration? = null,
    val firmwareVersion: String? = null,
    val missingValueType: String? = null,
    val sessionOrder: Int? = null,
    val sessionCode: Int? = null,
    val exercisesLevel: List<String>? = null,
    val osVersion: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDataLog) return false

        // Nested sections are compared through their own equals, so this check reaches down to,
        // for example, every sample in the accelerometer list of sensorDataLog.
        if (mandatorySessionDataLog != other.mandatorySessionDataLog) return false
        if (sensorDataLog != other.sensorDataLog) return false
        if (sensorCalibrationDataLog != other.sensorCalibrationDataLog) return false
        if (calibrationDataLog != other.calibrationDataLog) return false
        if (exerciseDataLog != other.exerciseDataLog) return false
        if (sessionSyncDataLog != other.sessionSyncDataLog) return false
        if (pressureStateTransitionDataLog != other.pressureStateTransitionDataLog) return false
        if (positionStateTransitionDataLog != other.positionStateTransitionDataLog) return false
        if (isPauseMemberInitiated != other.isPauseMemberInitiated) return false
        if (calibrationConfigsVersion != other.calibrationConfigsVersion) return false
        if (remoteConfigs != other.remoteConfigs) return false
        // zalleNiaConfiguration is compared with the equals of ZalleNiaConfiguration, so whether
        // two configurations match depends on how that type defines equality.
        if (zalleNiaConfiguration != other.zalleNiaConfiguration) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (missingValueType != other.missingValueType) return false
        if (sessionOrder != other.sessionOrder) return false
        if (sessionCode != other.sessionCode) return false
        // List equality requires the same strings in the same order, and an empty list is not
        // equal to null.
        if (exercisesLevel != other.exercisesLevel) return false
        return osVersion == other.osVersion
    }

    override fun hashCode(): Int {
        var result = mandatorySessionDataLog.hashCode()
        // A null section adds 0, and so does a section whose own hash is 0, so exerciseDataLog =
        // null and exerciseDataLog = ExerciseDataLog() give the same hash; equals still separates
        // them because null never equals an object.
        result = 31 * result + (sensorDataLog?.hashCode() ?: 0)
        result = 31 * result + (sensorCalibrationDataLog?.hashCode() ?: 0)
        result = 31 * result + (calibrationDataLog?.hashCode() ?: 0)
        result = 31 * result + (exerciseDataLog?.hashCode() ?: 0)
        result = 31 * result + (sessionSyncDataLog?.hashCode() ?: 0)
        result = 31 * result + (pressureStateTransitionDataLog?.hashCode() ?: 0)
        result = 31 * result + (positionStateTransitionDataLog?.hashCode() ?: 0)
        // isPauseMemberInitiated hashes to 1231 for true, 1237 for false and 0 for null, which
        // keeps all three cases apart.
        result = 31 * result + (isPauseMemberInitiated?.hashCode() ?: 0)
        result = 31 * result + (calibrationConfigsVersion?.hashCode() ?: 0)
        result = 31 * result + (remoteConfigs?.hashCode() ?: 0)
        result = 31 * result + (zalleNiaConfiguration?.hashCode() ?: 0)
        result = 31 * result + (firmwareVersion?.hashCode() ?: 0)
        result = 31 * result + (missingValueType?.hashCode() ?: 0)
        result = 31 * result + (sessionOrder?.hashCode() ?: 0)
        result = 31 * result + (sessionCode?.hashCode() ?: 0)
        result = 31 * result + (exercisesLevel?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SessionDataLog(mandatorySessionDataLog=$mandatorySessionDataLog, sensorDataLog=$sensorDataLog, sensorCalibrationDataLog=$sensorCalibrationDataLog, calibrationDataLog=$calibrationDataLog, exerciseDataLog=$exerciseDataLog, sessionSyncDataLog=$sessionSyncDataLog, pressureStateTransitionDataLog=$pressureStateTransitionDataLog, positionStateTransitionDataLog=$positionStateTransitionDataLog, isPauseMemberInitiated=$isPauseMemberInitiated, calibrationConfigsVersion=$calibrationConfigsVersion, remoteConfigs=$remoteConfigs, zalleNiaConfiguration=$zalleNiaConfiguration, firmwareVersion=$firmwareVersion, missingValueType=$missingValueType, sessionOrder=$sessionOrder, sessionCode=$sessionCode, exercisesLevel=$exercisesLevel, osVersion=$osVersion)"
    }
}
