package app.activity3

import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed

/**
 * Immutable representation of the MIND session details.
 */
data class FenriTixDetails(
    val activityDetails: ActivityDetails,
    val activityPerformed: ActivityPerformed?,
    val userName: String? = null,
    val moodPulse: MoodPulse? = null,
    val moodPulseBefore: Int? = null,
    val moodPulseAfter: Int? = null,
    val realActivityDuration: Int? = null,
    val orderNumber: Int? = null,
    val isTimerSessionOnGoing: Boolean = false,
    val isAudioChat: Boolean = false,
    val sessionUuid: String
)
