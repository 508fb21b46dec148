/*
 * Describes a streak activation as a serializable value. Only type, title and subtitle are
 * required, and every other field defaults to null when absent.
 */
package com.talratix.guarda.streaks.logic.domain

import app.booking.slot.DefaultDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Date has no built-in kotlinx serializer, so both date fields name DefaultDateSerializer.
 */
@Serializable
data class StreaksActivation(
    val type: StreaksActivationType,
    val title: String,
    val subtitle: String,
    @Serializable(with = DefaultDateSerializer::class)
    val startDate: Date? = null,
    @Serializable(with = DefaultDateSerializer::class)
    val endDate: Date? = null,
    val active: Boolean? = null,
    val description: String? = null,
    val timeConfig: Int? = null,
    val titleSuffix: String? = null,
) {
    /**
     * Empty companion that lets extension functions be declared on StreaksActivation.Companion.
     */
    companion object
}
