/*
 * Builds the three-item appointment story: a title item tied to the description media, a styled
 * description text, and a scheduled-call card whose start time is reformatted for display. All
 * three items share one display duration derived from the media length. When a provider name is
 * present, it selects the string resources and format arguments; otherwise the call ID is used,
 * and zoomContext becomes the card title.
 */
package bloom.stories

import activation.journey3.MediaDurationProvider
import app.booking.slot.reformatWithAmPm
import app.typography.BaseTextStyles
import app.ui.dimens11.Dimens
import com.talratix.guarda.loki.ui.audio.bloom.ActivationJourneyMedia
import story.PhoenixStory
import story.ScheduledCallStoryItem
import story.TextPhoenixStoryItem
import kotlin.time.Duration.Companion.seconds

/**
 * Fixed extra display time that is added on top of the description media length.
 */
val delayDuration = 7.seconds

suspend fun getBloomScheduledCallStory(
    providerName: String?,
    sessionId: String,
    callId: String?,
    zoomContext: String?,
    callDate: String?,
    getMediaDuration: MediaDurationProvider,
): PhoenixStory {
    val descriptionMediaDuration =
        getMediaDuration(ActivationJourneyMedia.APPOINTMENT_DESCRIPTION.mediaUri)

    // The media length is treated as milliseconds, and 7000 ms plus one more second is added to
    // it; for example, 5000 ms of media gives 5000 + 7000 + 1000 = 13000 ms.
    val duration =
        descriptionMediaDuration + delayDuration.inWholeMilliseconds + 1000

    // Both text items use this zero start delay.
    val appointmentMediaDelay = 0L
    val titleLinkSection =
        TextPhoenixStoryItem(
            index = 0,
            delay = appointmentMediaDelay,
            duration = duration,
            mediaDuration = descriptionMediaDuration,
            titleTextStringRes = app.ui.component.extended.R.string.appointment_meet_zoom_link_title,
            titleTextFormatArgs = if (providerName != null) listOf(providerName) else listOf(callId),
            mediaId = ActivationJourneyMedia.APPOINTMENT_DESCRIPTION.mediaId,
            linkage = Dimens.spacingTiny,
        )

    val descriptionTextRes =
        if (providerName != null) {
            app.ui.component.extended.R.string.appointment_meet_zoom_link_body_with_call_id
        } else {
            app.ui.component.extended.R.string.appointment_meet_zoom_link_body_no_id
        }
    val descriptionTextFormatArgs =
        if (providerName != null) {
            listOf(providerName, callId)
        } else {
            listOf(callId)
        }

    // This item references no media of its own, so its media duration is zero and only the title
    // item is tied to the description media.
    val descriptionItem =
        TextPhoenixStoryItem(
            index = 1,
            delay = appointmentMediaDelay,
            duration = duration,
            mediaDuration = 0,
            titleTextStringRes = descriptionTextRes,
            titleTextFormatArgs = descriptionTextFormatArgs,
            titleTextStyle = BaseTextStyles.baseStyles.descriptionStyle,
            mediaId = null,
            linkage = Dimens.spacingTiny,
        )

    // scheduled call section
    val scheduledTitleFormatArgs = if (providerName != null) listOf(providerName) else listOf(callId)
    val scheduledTitleRes =
        if (providerName != null) {
            app.ui.component.extended.R.string.appointment_meet_scheduled_call_title_with_call_id
        } else {
            app.ui.component.extended.R.string.appointment_meet_scheduled_call_title_no_id
        }
    // The card title is providerName when it is given, else zoomContext; callDate is expected as
    // yyyy-MM-dd'T'HH:mm:ss and is shown as weekday, month and day, with the time on a second
    // line.
    val scheduledCallStoryItem =
        ScheduledCallStoryItem(
            title = if (providerName == null) zoomContext else providerName,
            titleTextRes = scheduledTitleRes,
            titleTextFormatArgs = scheduledTitleFormatArgs,
            startTime =
                reformatWithAmPm(
                    inputTime = callDate,
                    inputPattern = "yyyy-MM-dd'T'HH:mm:ss",
                    outputPattern = "EEEE, MMMM d\nh:mma",
                ),
            duration = duration,
        )

    return PhoenixStory(
        phoenixJourneyKey = "appointment",
        titleTextRes = 2131951953,
        items =
            listOf(
                titleLinkSection,
                descriptionItem,
                scheduledCallStoryItem,
            ),
    )
}
