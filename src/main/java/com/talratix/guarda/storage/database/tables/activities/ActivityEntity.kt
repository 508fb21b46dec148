/*
 * Holds one activity as immutable values; start, end, type and name are the only non-null fields.
 */
package com.talratix.guarda.storage.database.tables.activities

/**
 * Five nullable fields default to null; the other nullable ones must still be passed, even if
 * null.
 */
data class ActivityEntity(
    val startAt: String,

    val endAt: String,

    val type: String,

    val name: String,

    val id: String?,

    val sessionKey: String?,

    val focus: String?,

    val duration: Int?,

    val calories: Int?,

    val startedBy: String?,

    val maxStars: Int? = null,

    val achievedStars: Int? = null,

    val exerciseCount: Int? = null,

    val source: String?,

    val activityOrigin: String? = null,

    val accountId: String? = null,

    val utcOffset: String?,
)
