/*
 * Turns the reminder DAO's day lists into a flow of clean day lists, and packs one session's
 * feedback into a batch of request rows sent in a single service call. delegate carries either the
 * DAO or the feedback service, so each method casts it and works only on an instance built with
 * the matching object.
 */
package app.reminders

import app.chip.QuestionnaireChipToggle
import app.ext.toResult
import app.feedback.FeedbackRequestBody
import app.feedback.MSatReasonRequestData
import app.feedback.SessionFeedback
import app.reminder.db.ReminderDao
import app.result.Result2
import com.talratix.guarda.feedback.logic.FeedbackType
import feedback.api.submitFeedbackRequest
import kotlinx.coroutines.flow.map
import learn.more.ServiceCodeProvider

/**
 * The session reminders' days, read from the reminder DAO (delegate), and a DPT session's feedback, sent
 * with the feedback service (delegate, POST v2/feedbacks). The other job R8 merged into this class (a
 * state holder's current value) waits in FeedbackSubmitterOtherJobs.
 */
class FeedbackSubmitter(
    val delegate: Any,
) {
    /**
     * Each DAO emission is cut to its first element, or null if there is none. MappingFlow then
     * passes it through WeekDayFlowCollector, which turns null into an empty list and drops
     * repeated days.
     */
    fun getDaysWithSessionReminder(): MappingFlow =
        MappingFlow((delegate as ReminderDao).observeDays().map { it.firstOrNull() }, 0)

    suspend fun submitFeedback(feedback: SessionFeedback): Result2<Unit> {
        val service = delegate as ServiceCodeProvider
        // Three rows (quality, pain and fatigue) are always built, and a fourth reason row is
        // added only when needed. Every row repeats the same uuid (a null uuid is sent as ""),
        // date, patient, group and session id, and a session id that is not numeric is sent as
        // null.
        val body = buildList {
            add(FeedbackRequestBody(
                uuid = feedback.uuid.orEmpty(),
                date = feedback.date,
                patientId = feedback.patientId,
                sessionId = feedback.sessionId.toIntOrNull(),
                group = feedback.sessionGroup,
                type = FeedbackType.GO_MSAT.value,
                value = feedback.quality.toString(),
            ))
            // Pain is sent doubled, as text: a pain of 3 becomes 6 before toString.
            add(FeedbackRequestBody(
                uuid = feedback.uuid.orEmpty(),
                date = feedback.date,
                patientId = feedback.patientId,
                sessionId = feedback.sessionId.toIntOrNull(),
                group = feedback.sessionGroup,
                type = FeedbackType.GO_PAIN.value,
                value = (feedback.pain * 2).toString(),
            ))
            add(FeedbackRequestBody(
                uuid = feedback.uuid.orEmpty(),
                date = feedback.date,
                patientId = feedback.patientId,
                sessionId = feedback.sessionId.toIntOrNull(),
                group = feedback.sessionGroup,
                type = FeedbackType.GO_FATIGUE.value,
                value = (feedback.fatigue * 2).toString(),
            ))

            // A reason row is sent only if there are toggles or the text is not empty. The mapping
            // casts every toggle to QuestionnaireChipToggle, so any other toggle type throws a
            // ClassCastException.
            if (!feedback.toggles.isNullOrEmpty() || feedback.feedbackText.isNotEmpty()) {
                add(FeedbackRequestBody(
                    uuid = feedback.uuid.orEmpty(),
                    date = feedback.date,
                    patientId = feedback.patientId,
                    sessionId = feedback.sessionId.toIntOrNull(),
                    group = feedback.sessionGroup,
                    type = FeedbackType.GO_MSAT_REASON.value,
                    text = feedback.feedbackText,
                    data = feedback.toggles.orEmpty().map { MSatReasonRequestData((it as QuestionnaireChipToggle).id.reason) },
                ))
            }
        }

        // The whole batch goes in one call, and its outcome is converted to a Result2.
        return service.apiCall { service.submitFeedbackRequest(body) }.toResult()
    }
}
