/*
 * Holds one achieved badge as text keys, image and animation URLs, and a show flag.
 */
package com.talratix.guarda.storage.database.tables.achievedbadges

data class AchievedBadgeEntity(
    val nameKey: String,
    val key: String,
    val imageKey: String,
    val isToShow: Boolean,
    val imageUrl: String,
    val animationUrl: String,

    val nameTranslated: String,
)
