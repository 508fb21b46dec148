/*
 * Holds an onboarding call's state for serialization, encoding callDate through
 * DefaultDateSerializer and deriving requiresReschedule from wasCallMissed instead of storing it.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import app.booking.slot.DefaultDateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Properties without defaults, even the nullable links, date and appointmentUUID, must be present
 * when decoding; title, image, done flag and formatted dates may be absent.
 */
@Serializable
data class OnboardingCall(
    val title: String? = null,
    val imageUrl: String? = null,
    val callDone: Boolean? = false,
    val callLink: String?,
    val rescheduleLink: String?,
    @Serializable(with = DefaultDateSerializer::class)
    val callDate: Date?,
    val callDateFormatted: String? = null,
    val callDateFormattedSmall: String? = null,
    val wasCallMissed: Boolean,
    val appointmentUUID: String?,
    val rescheduleMethod: RescheduleMethod,
    val callType: CallType
) {
    /** A missed call can only be rescheduled: the card then offers the reschedule alone. */
    val requiresReschedule: Boolean get() = wasCallMissed
}
