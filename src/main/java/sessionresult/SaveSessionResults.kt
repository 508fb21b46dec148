/*
 * Builds an exercise's result request from the running session's stored result and exercise data,
 * then posts it in the background. The upload is tracked through
 * runningSession.pendingResultUploads, which is shared with whoever reads it.
 */
package sessionresult

import app.computervision.api.ComputerVisionSessionApi
import app.cv.session2.CvSessionHolder
import app.exercise2.CvSessionExerciseResultRequestBody
import app.exercise2.Repetition
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import running.RunningSession

/**
 * Sends an exercise's result (POST thrive/v1/computer-vision/sessions/{session_id}/exercises/{session_exercise_id}):
 * the session keeps the id until the result is uploaded.
 */
class SaveSessionResults(
    private val runningSession: RunningSession,
    private val sessionApi: ComputerVisionSessionApi,
    private val cvSessionDataHolder: CvSessionHolder,
    private val scope: CoroutineScope,
) {
    operator fun invoke(exerciseId: Int) {
        // The id is added before any early return, so an exercise whose body cannot be built or
        // sent stays pending.
        runningSession.pendingResultUploads.add(exerciseId)
        // Returns when there is no session data or the id isn't numeric, for example "abc".
        val sessionId = cvSessionDataHolder.sessionData?.cvSession?.sessionId?.toIntOrNull() ?: return
        val results = runningSession.exerciseResults
        // order is the result's position in exerciseResults and is also sent in the body; it is -1
        // when nothing matches, and getOrNull then yields null.
        val order = results.indexOfFirst { it.exercise.data.id.toInt() == exerciseId }
        val result = results.getOrNull(order) ?: return
        val data = result.exercise.data
        val body = CvSessionExerciseResultRequestBody(
            UUID.randomUUID().toString(), data.order, 0, data.repeats, data.series, data.prescribedSeries,
            runningSession.startTime, order, results.size, result.score, result.correctReps, result.incorrectReps,
            runningSession.group, data.origin, "", null, false, result.correctReps, result.incorrectReps, false,
            runningSession.difficultyScore ?: 0.0, 0, emptyList(),
            result.repetitionResults.map { Repetition(it.state, it.index, "", "", it.level.toDouble(), it.score.toDouble()) },
        )
        scope.launch {
            // Any thrown failure becomes null, so the id stays pending.
            val response = runCatching { sessionApi.submitExerciseResult(sessionId, data.sessionExerciseId.toInt(), body) }.getOrNull()
            if (response?.isSuccessful == true) runningSession.pendingResultUploads.remove(exerciseId)
        }
    }
}
