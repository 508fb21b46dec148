/*
 * Builds the finished-session body and hands it to SessionSyncCoroutine on the given scope, so the
 * call returns before the request runs.
 */
package sessionresult

import app.cv.session.CvSessionFinishedUseCase
import app.cv.session.SessionSyncCoroutine
import app.exercise2.CvSessionFinishedRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tells the backend that a camera session is finished, with its duration and pauses. */
class SessionResultRepository(
    private val sessionFinished: CvSessionFinishedUseCase,
    private val scope: CoroutineScope,
) {
    fun submitSessionResult(
        sessionUuid: String,
        pauseSeconds: Int,
        durationSeconds: Int,
        accountUuid: String,
        programUuid: String,
        sessionResultUuid: String,
        group: String,
        finishedAt: String,
    ) {
        // The session uuid is not in the body; SessionSyncCoroutine takes it separately.
        val body = CvSessionFinishedRequestBody(
            pauseSeconds, durationSeconds, accountUuid, programUuid, sessionResultUuid, group, finishedAt,
        )
        // The launched job is not returned, so callers cannot await it or see its outcome.
        scope.launch { SessionSyncCoroutine(sessionFinished, sessionUuid, body).invoke() }
    }
}
