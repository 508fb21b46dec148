/*
 * Turns stored activity and accelerometer rows into health record summaries. Text times are parsed
 * as UTC in "yyyy-MM-dd HH:mm:ss" form and turned into epoch milliseconds. The device type is
 * always MBAND.
 */
package app.wearable.mapping

import app.booking.slot.asUtcDate
import app.onboarding.ui.notNull
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import com.talratix.guarda.wearable.lib.data.DeviceType
import wearable.health.records.AlroRaData
import wearable.health.records.ActivityData

fun ActivityEntity.toActivitySummary(): ActivityData {
    return ActivityData(
        id = id,
        startDate = startAt.asUtcDate("yyyy-MM-dd HH:mm:ss")!!.time,
        endDate = endAt.asUtcDate("yyyy-MM-dd HH:mm:ss")!!.time,
        activityType = activityName,
        totalDuration = duration,
        type = type,
        deviceType = DeviceType.MBAND,
        totalCalories = calories
    )
}

fun AlroRaEntity.toAlroRaSummary(): AlroRaData {
    return AlroRaData(
        timestamp = readAt.asUtcDate("yyyy-MM-dd HH:mm:ss")!!.time,
        ecmo = ecmo.notNull(),
        activityIndex = activityIndex.notNull(),
        vhMeanAngleDeg = vhMeanAngleDeg.notNull(),
        vhVarAngleDeg = vhVarAngleDeg.notNull(),
        deviceType = DeviceType.MBAND
    )
}
