package com.talratix.guarda.storage.database.tables.notification

/**
 * One notification the band reported at readAt (the row key of band_notification): its type, the
 * band it came from and the UTC offset of the reading.
 */
data class BandNotificationEntity(
    val readAt: String,
    val type: String,
    val source: String,
    val utcOffset: String
)
