package app.reminders

// The jobs R8 merged into FeedbackSubmitter besides the reminders' days, moved out unchanged: the
// state holder (app.state.StateHolder, MappedFlowCollector), ValueSource and AccountService's
// feedback call stand nowhere in the tree. This file is not on the build list.

import app.account.AccountService
import app.ext.toResult
import app.flow.firstValue
import app.state.MappedFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import app.source.ValueSource
import app.state.StateHolder
import app.feedback.FeedbackRequestBody
import com.talratix.guarda.feedback.logic.FeedbackType
import app.feedback.MSatReasonRequestData
import app.feedback.SessionFeedback

/**
 * delegate is cast per method to StateHolder, ReminderDao or AccountService; calling a method
 * whose type does not match throws ClassCastException.
 */
class FeedbackSubmitterOtherJobs(
    val delegate: Any,
) : ValueSource {
    override suspend fun currentValue(): Any? =
        MappedFlow((delegate as StateHolder).stateFlow).firstValue()

    /** MappingFlow's kind 1: the state holder's values through MappedFlowCollector. */
    class MappedFlow(val upstream: Flow<*>) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(MappedFlowCollector(collector))
        }
    }

    suspend fun submitFeedback(feedback: SessionFeedback): Result2<Unit> {
        val service = delegate as AccountService
        // Always sends three entries (satisfaction, pain, fatigue), plus a reason entry only when
        // toggles or text exist.
        val body = buildList {
            // A non-numeric sessionId is sent as null rather than failing.
            add(FeedbackRequestBody(
                uuid = feedback.uuid,
                date = feedback.date,
                patientId = feedback.patientId,
                sessionId = feedback.sessionId.toIntOrNull(),
                sessionType = feedback.sessionGroup,
                feedbackType = FeedbackType.GO_MSAT.value,
                value = feedback.quality.toString(),
            ))
            // Pain and fatigue are sent doubled, e.g. pain 3 is sent as "6".
            add(FeedbackRequestBody(
                uuid = feedback.uuid,
                date = feedback.date,
                patientId = feedback.patientId,
                sessionId = feedback.sessionId.toIntOrNull(),
                sessionType = feedback.sessionGroup,
                feedbackType = FeedbackType.GO_PAIN.value,
                value = (feedback.pain * 2).toString(),
            ))
            add(FeedbackRequestBody(
                uuid = feedback.uuid,
                date = feedback.date,
                patientId = feedback.patientId,
                sessionId = feedback.sessionId.toIntOrNull(),
                sessionType = feedback.sessionGroup,
                feedbackType = FeedbackType.GO_FATIGUE.value,
                value = (feedback.fatigue * 2).toString(),
            ))

            if (feedback.toggles.isNotEmpty() || feedback.feedbackText.isNotEmpty()) {
                add(FeedbackRequestBody(
                    uuid = feedback.uuid,
                    date = feedback.date,
                    patientId = feedback.patientId,
                    sessionId = feedback.sessionId.toIntOrNull(),
                    sessionType = feedback.sessionGroup,
                    feedbackType = FeedbackType.GO_MSAT_REASON.value,
                    feedbackText = feedback.feedbackText,
                    msatReason = feedback.toggles.map { MSatReasonRequestData(it.id.reason) },
                ))
            }
        }

        return service.apiCall { service.submitFeedback(body) }.toResult()
    }
}
