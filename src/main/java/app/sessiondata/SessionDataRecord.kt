/*
 * Builds one SessionData from a SessionDataLog whose optional parts may each be null. Where two
 * parts can carry the same value, the first non-null one is taken. Fields that no part supplies
 * are set to null outright, and the entry's top-level values (session order and code, level,
 * configs, OS version) are copied across unchanged.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import app.session5.SessionData

/**
 * Flattens one queued entry into the record that v1/programs/current/session-data/raw takes: the
 * mandatory fields, then the fields of whichever parts the entry holds; the rest stay null. An
 * entry without sensor data sends -1 as pressure, the value that marks an unset reading.
 */
fun SessionDataLog.toRecord(): SessionData {
    // The mandatory part is read without a null check; its missing timestamp is sent as an empty
    // string, and its state as the enum constant's name.
    val mandatory = mandatorySessionDataLog
    // Fallback order: battery from sensor data, then sensor calibration; firmware from sensor
    // calibration, then the entry's own firmwareVersion; success from calibration, then session
    // sync; gain and reference from sensor data, then the configuration; origin and destination
    // from the pressure transition, then the position transition. Accelerometer data becomes an
    // empty list, not null.
    return SessionData(
        orderId = mandatory.orderId,
        timestamp = mandatory.timestamp.orEmpty(),
        platform = mandatory.platform,
        sessionId = mandatory.sessionId,
        segmentId = mandatory.segmentId,
        state = mandatory.state.name,
        pressure = sensorDataLog?.pressure ?: -1,
        rawPressure = sensorDataLog?.pressureRaw,
        fsrNormalized = sensorDataLog?.fsrNormalized,
        podTimestamp = sensorDataLog?.podTimestamp,
        filteredPressure = sensorDataLog?.filteredPressure,
        normalizedPressure = sensorDataLog?.normalizedPressure,
        unixTime = sensorDataLog?.unixTime,
        pollTime = sensorDataLog?.pollTime,
        batteryLevel = sensorDataLog?.battery ?: sensorCalibrationDataLog?.battery,
        rssi = sensorDataLog?.rssi,
        temperature = sensorDataLog?.temperature,
        temperatureRaw = sensorDataLog?.temperatureRaw,
        accelerometerData = sensorDataLog?.accelerometerDataLogs ?: emptyList(),
        newton5 = null,
        newton10 = null,
        newton20 = null,
        actualTemperature = null,
        sensedTemperature = null,
        sensorName = sensorCalibrationDataLog?.sensorName,
        sensorMacAddress = sensorCalibrationDataLog?.sensorMacAddress,
        sensorFirmwareVersion = sensorCalibrationDataLog?.sensorFirmwareVersion ?: firmwareVersion,
        isZalleNia = null,
        targetIndex = exerciseDataLog?.targetIndex,
        targetValue = exerciseDataLog?.targetValue,
        tunnelHeight = exerciseDataLog?.tunnelHeight,
        strengthMax = exerciseDataLog?.strengthMax,
        strengthRepId = exerciseDataLog?.strengthRepId,
        relaxValue = calibrationDataLog?.relaxValue,
        contractionRange = calibrationDataLog?.contractionRange,
        lengtheningRange = null,
        calibrationReason = calibrationDataLog?.reason,
        success = calibrationDataLog?.isCalibrationSuccessful ?: sessionSyncDataLog?.isSyncSuccessful,
        isFinalSync = sessionSyncDataLog?.isFinalSync,
        isPauseMemberInitiated = isPauseMemberInitiated,
        calibrationConfigsVersion = calibrationConfigsVersion,
        remoteConfigs = remoteConfigs,
        gain = sensorDataLog?.gain ?: zalleNiaConfiguration?.gain,
        reference = sensorDataLog?.reference ?: zalleNiaConfiguration?.reference,
        missingValueType = missingValueType,
        sessionOrder = sessionOrder,
        sessionCode = sessionCode,
        exercisesLevel = exercisesLevel,
        origin = pressureStateTransitionDataLog?.origin?.name ?: positionStateTransitionDataLog?.origin?.name,
        destination = pressureStateTransitionDataLog?.destination?.name ?: positionStateTransitionDataLog?.destination?.name,
        osVersion = osVersion,
    )
}
