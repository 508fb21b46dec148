/*
 * Models the cards of a getting-started list as a closed set of variants that share a title,
 * subtitle, image and completion flag, so a `when` over them can cover every case. Only the base
 * class and OnboardingCall are marked serializable. OnboardingCall's callDate goes through
 * DefaultDateSerializer.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import app.booking.slot.DefaultDateSerializer
import app.pair.isValidUrl
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
sealed class GetStartedSections {
    abstract val title: String
    abstract val subtitle: String?
    abstract val imageUrl: String?
    abstract val isCompleted: Boolean

    /**
     * Fields with defaults (subtitle and both formatted dates) may be left out when building or
     * decoding. Every other field must be given, even when it is null.
     */
    @Serializable
    data class OnboardingCall(
        override val title: String,
        override val imageUrl: String,
        override val isCompleted: Boolean,
        override val subtitle: String? = null,
        val callLink: String?,
        val rescheduleLink: String?,
        @Serializable(DefaultDateSerializer::class)
        val callDate: Date?,
        val callDateFormatted: String? = null,
        val callDateFormattedSmall: String? = null,
        val wasCallMissed: Boolean,
        val appointmentUUID: String?,
        val rescheduleMethod: RescheduleMethod,
        val callType: CallType
    ) : GetStartedSections()

    data class AcademyVideo(
        override val title: String,
        override val subtitle: String?,
        override val imageUrl: String,
        override val isCompleted: Boolean,
        val episodeId: Int?,
        val seriesId: Int?
    ) : GetStartedSections()

    /**
     * hasValidVideoUrl is declared in the body, so equals, hashCode and toString ignore it, and
     * copy computes it again. A null or blank videoUrl gives false before isValidUrl is called.
     */
    data class PtInfo(
        override val title: String,
        override val subtitle: String?,
        override val imageUrl: String,
        override val isCompleted: Boolean,
        val firstName: String,
        val lastName: String,
        val videoUrl: String?,
        val canShowPtCard: Boolean
    ) : GetStartedSections() {
        // True only when the card may be shown and the video URL is present and valid
        val hasValidVideoUrl: Boolean = canShowPtCard && !videoUrl.isNullOrBlank() && videoUrl.isValidUrl()
    }

    data class JalnoVan(
        override val title: String,
        override val subtitle: String?,
        override val imageUrl: String,
        override val isCompleted: Boolean,
        val sessionUuid: String?
    ) : GetStartedSections()

    data class KitVideo(
        override val title: String,
        override val subtitle: String?,
        override val imageUrl: String,
        override val isCompleted: Boolean,
        val videoUrl: String
    ) : GetStartedSections()

    /**
     * Unlike the other variants, subtitle is required here and imageUrl may be null. The card
     * starts out not completed unless told otherwise.
     */
    data class UnlockFirstReward(
        override val title: String,
        override val subtitle: String,
        override val isCompleted: Boolean = false,
        override val imageUrl: String? = null,
        val type: RewardType
    ) : GetStartedSections()
}
