package sessionresult

import running.RunningSession

/**
 * Marks an exercise's result as ready to be sent: the session keeps the ids until the results are
 * uploaded.
 */
class SaveSessionResults(private val runningSession: RunningSession) {
    operator fun invoke(exerciseId: Int) {
        runningSession.pendingResultUploads.add(exerciseId)
    }
}
