/*
 * Serializable key-value pair making up one entry of a reminder's option list.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
data class ReminderScheduleOption(
    val key: String,
    val value: String,
)
