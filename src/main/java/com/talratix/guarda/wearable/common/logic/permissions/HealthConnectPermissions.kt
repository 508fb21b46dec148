/*
 * Lists the Health Connect read and write permissions as enum constants. Each constant's
 * permission string is built from a Health Connect record class, and each constant also gives a
 * lower-case form of its own name.
 */
package com.talratix.guarda.wearable.common.logic.permissions

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SkinTemperatureRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord

/**
 * The Health Connect permissions the app requests (HealthConnectAuthenticator.allPermissions),
 * each with the Health Connect permission string and the name reported to the backend.
 */
enum class HealthConnectPermissions(val daldeNixPermissionName: String) {
    /**
     * The read permissions are declared first, and entries keeps this declaration order, so code
     * that iterates the constants sees every read before the three writes.
     */
    READ_STEPS(HealthPermission.getReadPermission(StepsRecord::class)),
    READ_HEART_RATE(HealthPermission.getReadPermission(HeartRateRecord::class)),
    READ_SKIN_TEMPERATURE(HealthPermission.getReadPermission(SkinTemperatureRecord::class)),
    READ_SLEEP(HealthPermission.getReadPermission(SleepSessionRecord::class)),
    READ_DISTANCE(HealthPermission.getReadPermission(DistanceRecord::class)),
    READ_TOTAL_CALORIES_BURNED(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class)),
    /**
     * Heart rate variability is requested only for the RMSSD record type.
     */
    READ_HEART_RATE_VARIABILITY(HealthPermission.getReadPermission(HeartRateVariabilityRmssdRecord::class)),
    READ_EXERCISE(HealthPermission.getReadPermission(ExerciseSessionRecord::class)),
    READ_RESTING_HEART_RATE(HealthPermission.getReadPermission(RestingHeartRateRecord::class)),
    READ_ACTIVE_CALORIES_BURNED(HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class)),
    /**
     * Write permissions are declared only for steps, heart rate and sleep, so every other record
     * type here is read-only.
     */
    WRITE_STEPS(HealthPermission.getWritePermission(StepsRecord::class)),
    WRITE_HEART_RATE(HealthPermission.getWritePermission(HeartRateRecord::class)),
    WRITE_SLEEP(HealthPermission.getWritePermission(SleepSessionRecord::class)),
    /**
     * The lone semicolon ends the constant list so that the property below can follow it.
     */
    ;

    /** The constant's name in lower case, e.g. "read_steps". */
    val permissionName: String get() = name.lowercase()
}
