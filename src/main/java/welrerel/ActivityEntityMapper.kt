package welrerel

import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.getUtcOffset
import app.wearable.data.ActivityData
import com.talratix.guarda.domain.wearable.StartedBy
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity

/**
 * Dates are stored as "yyyy-MM-dd HH:mm:ss" text; the offset is the one current at mapping time.
 */
fun ActivityData.toActivityEntity() = ActivityEntity(
    startAt = startAt.formatDate("yyyy-MM-dd HH:mm:ss"),
    endAt = endAt.formatDate("yyyy-MM-dd HH:mm:ss"),
    type = type,
    name = name,
    id = id,
    sessionKey = null,
    focus = null,
    duration = durationInSeconds,
    calories = calories,
    startedBy = StartedBy.WEARABLE.id,
    source = null,
    activityOrigin = dataSource?.id,
    utcOffset = getUtcOffset()
)
