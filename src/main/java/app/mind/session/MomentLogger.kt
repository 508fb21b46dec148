/*
 * Packs the session answers into a CurrentSession and plays it through the held LokiAudioPlayer,
 * as one of two mind moments chosen by isPostActivity.
 */
package app.mind.session

import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.moments.Moment
import app.session.model.CurrentSession

class MomentLogger(val audioPlayer: LokiAudioPlayer) {
    fun logMoment(page: Int, sessionId: String, isPostActivity: Boolean, activityRating: String, feedbackRating: String, sessionRating: Int) {
        // In both branches, page goes into sessionMoodNumber and activityRating into feedback, and
        // only the post-activity moment also sets note, from feedbackRating.
        audioPlayer.play(when {
            isPostActivity -> Moment.MindMoment.MindfulnessPostSessionConversationMoment(
                CurrentSession(
                    sessionUuid = sessionId,
                    sessionMoodNumber = page,
                    sessionRating = sessionRating,
                    note = feedbackRating,
                    feedback = activityRating,
                )
            )

            else -> Moment.MindMoment.MindfulnessBeforeSessionConversationMoment(
                CurrentSession(
                    sessionUuid = sessionId,
                    sessionMoodNumber = page,
                    sessionRating = sessionRating,
                    feedback = activityRating,
                )
            )
        })
    }
}
