/*
 * Packages one session-results load as a suspend CoroutineScope.() -> Unit block, so it can be
 * passed wherever a coroutine body is expected.
 */
package app.session.logic

import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity
import kotlinx.coroutines.CoroutineScope
import questionnaire3.QuestionnaireData
import session.results.SessionResultsResponse

/**
 * Coroutine body that loads the Loki session-end moment for the given session results.
 */
internal class SendSessionResultsLambda(
    private val sessionSynchronizer: SessionSynchronizer,
    private val session: QuestionnaireData?,
    private val sessionSummary: SessionResultsResponse,
    private val exerciseResults: List<SessionExerciseResultsEntity>,
    private val useBilateral: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forwards the captured questionnaire, summary, exercise results and bilateral flag
        // unchanged to loadSessionResults on the synchronizer's syncJobs.
        sessionSynchronizer.syncJobs.loadSessionResults(session, sessionSummary, exerciseResults, useBilateral)
    }
}
