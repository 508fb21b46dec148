/*
 * Record of one BandNotificationType occurrence with its read time and DataSource; data-class
 * equality compares all three fields.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.wearable.common.domain.BandNotificationType
import wearable.WearableData
import java.util.Date

data class BandNotificationData(
    val type: BandNotificationType,
    val readAt: Date,
    val dataSource: DataSource
) : WearableData()
