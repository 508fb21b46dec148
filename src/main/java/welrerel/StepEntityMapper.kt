package welrerel

import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.getUtcOffset
import app.wearable.data.StepData
import com.talratix.guarda.storage.database.tables.steps.StepEntity

/**
 * Dates are stored as "yyyy-MM-dd HH:mm:ss" text; the offset is the one current at mapping time.
 */
fun StepData.toStepEntity() = StepEntity(
    steps = steps,
    startAt = startAt.formatDate("yyyy-MM-dd HH:mm:ss"),
    endAt = endAt.formatDate("yyyy-MM-dd HH:mm:ss"),
    dataSource = dataSource.id,
    utcOffset = getUtcOffset()
)
