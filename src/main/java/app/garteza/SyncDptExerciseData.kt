/*
 * Builds the result record for the exercise just run and submits it through the view model's
 * exercise repository. Every field comes from the view model's running session, running exercise
 * and session model at the moment of the call, so those must describe this exercise when it runs.
 * Several record fields are filled from properties with different names, and totalTimeout and
 * fpsLimit are always sent as 0. The two elapsed-time fields are measured in whole seconds from
 * the current clock.
 */
package app.garteza

import app.cv.session.CvSessionExerciseResultData
import app.onboarding.ui.unbox

/**
 * exerciseId is the identifier sent with the record; it is not read from the running exercise.
 */
class SyncDptExerciseData(
    private val viewModel: GarteZaViewModel,
    private val exerciseId: Int,
) {

    /**
     * This is a suspend function, so it must run inside a coroutine, and it finishes when the
     * repository call returns.
     */
    suspend operator fun invoke() {
        // executionBooked counts seconds since the session timestamp, for example now 1000 s and
        // timestamp 400 s gives 600. isDefaultSession is false whenever sessionModel is null,
        // because a null type never equals the string.
        viewModel.exerciseRepository.invoke(
            sessionId = viewModel.sessionModel?.sessionId?.toInt().unbox(),
            exerciseId = exerciseId,
            data = CvSessionExerciseResultData(
                appVersion = viewModel.runningSession.versionName,
                timeStarted = viewModel.runningExercise.createdAt,
                success = viewModel.runningExercise.successCount,
                failure = viewModel.runningExercise.failureCount,
                completionPercentage = viewModel.runningSession.progress.unbox(),
                order = viewModel.runningExercise.sourceCode,
                logFileName = viewModel.runningSession.fileName,
                timeElapsed = viewModel.runningExercise.retryCount,
                timeRewound = viewModel.runningExercise.pendingCount,
                uploaded = viewModel.runningSession.uploaded,
                uploadAttempts = viewModel.runningSession.attempts,
                filePrefix = viewModel.runningSession.filePrefix,
                repetitions = viewModel.runningExercise.sourceVersion,
                series = viewModel.runningExercise.sourceBuild,
                exerciseEvents = viewModel.runningExercise.eventLog,
                laterality = viewModel.runningExercise.sourceRevision,
                timeOnScreen = viewModel.runningExercise.errorLog,
                timesSkipped = viewModel.runningExercise.skippedCount,
                totalTimeout = 0,
                fpsLimit = 0,
                device = viewModel.runningSession.deviceTag,
                // seconds since the exercise started
                timeTest = (System.currentTimeMillis() / 1000 - viewModel.runningExercise.createdAt).toInt(),
                executionBooked = (System.currentTimeMillis() / 1000 - viewModel.runningSession.timestampSeconds).toInt(),
                patientMember = viewModel.runningSession.deviceId
            ),
            isDefaultSession = viewModel.sessionModel?.sessionType == "default_session"
        )
    }
}
