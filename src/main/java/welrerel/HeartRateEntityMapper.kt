package welrerel

import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.getUtcOffset
import app.wearable.data.HeartRateData
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity

/**
 * The reading's date is stored as "yyyy-MM-dd HH:mm:ss" text; the offset is the one current at mapping time.
 */
fun HeartRateData.toHeartRateEntity() = HeartRateEntity(
    read = read,
    source = source.value,
    readAt = date.formatDate("yyyy-MM-dd HH:mm:ss"),
    dataSource = dataSource?.id,
    associatedId = null,
    utcOffset = getUtcOffset()
)
