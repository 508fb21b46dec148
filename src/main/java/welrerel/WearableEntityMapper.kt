/*
 * Converts stored wearable rows into domain models, parsing each timestamp string with the pattern
 * yyyy-MM-dd HH:mm:ss and keeping list order.
 */
package welrerel

import app.booking.slot.asUTCDate
import app.booking.slot.formatDate
import app.booking.slot.getUtcOffset
import app.booking.slot.parseZoneOffset
import app.wearable.data.ActivityData
import app.wearable.data.HeartRateData
import app.wearable.data.StepData
import com.talratix.guarda.domain.wearable.StartedBy
import com.talratix.guarda.domain.wearable.WearableUtils
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import com.talratix.guarda.wearable.common.domain.HeartRateSource

/**
 * A row whose readAt does not parse is dropped. A null from findDataSource or a null utcOffset
 * still yields a model, with that field set to null.
 */
fun List<HeartRateEntity>.toHeartRateModels() = mapNotNull {
    it.readAt.asUTCDate("yyyy-MM-dd HH:mm:ss")?.let { date ->
        HeartRateData(
            date = date,
            heartRate = it.read,
            source = HeartRateSource.fromValue(it.source),
            dataSource = WearableUtils.findDataSource(it.dataSource),
            zoneOffset = it.utcOffset?.parseZoneOffset()
        )
    }
}

/**
 * Unlike heart rates, a step row is dropped when its start or end fails to parse or when
 * findDataSource returns null. Only a null utcOffset passes through, as a null zoneOffset.
 */
fun List<StepEntity>.toStepModels() = mapNotNull {
    it.startAt.asUTCDate("yyyy-MM-dd HH:mm:ss")?.let { startAt ->
        it.endAt.asUTCDate("yyyy-MM-dd HH:mm:ss")?.let { endAt ->
            WearableUtils.findDataSource(it.dataSource)?.let { dataSource ->
                StepData(
                    startAt = startAt,
                    endAt = endAt,
                    stepCount = it.steps,
                    dataSource = dataSource,
                    zoneOffset = it.utcOffset?.parseZoneOffset()
                )
            }
        }
    }
}
