/*
 * Submits a placeholder result for a prescribed exercise that was not performed, using the same
 * repository call as a real result. Order, repetitions and series come from the exercise entity.
 * The session-level fields come from the view model's running session. All performance counts,
 * events and timings are zero or empty, uploaded is false, and timeStarted is the current time in
 * seconds.
 */
package app.garteza

import app.cv.session.CvSessionExerciseResultData
import app.onboarding.ui.unbox
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity

/**
 * exerciseEntity supplies the exercise identity and the prescribed values for the record.
 */
class SyncNonPerformedResults(
    private val viewModel: GarteZaViewModel,
    private val exerciseEntity: GoSessionExerciseEntity,
) {

    /**
     * This must be called from a coroutine, and it can run once for each skipped exercise entity.
     */
    suspend operator fun invoke() {
        // Only executionBooked is computed from the clock, as seconds since the session timestamp.
        // isDefaultSession is false when sessionModel is null.
        viewModel.exerciseRepository.invoke(
            sessionId = viewModel.sessionModel?.sessionId?.toInt().unbox(),
            exerciseId = exerciseEntity.sessionExerciseId,
            data = CvSessionExerciseResultData(
                appVersion = viewModel.runningSession.versionName,
                timeStarted = System.currentTimeMillis() / 1000,
                success = 0,
                failure = 0,
                completionPercentage = viewModel.runningSession.progress.unbox(),
                order = exerciseEntity.order,
                logFileName = viewModel.runningSession.fileName,
                timeElapsed = 0,
                timeRewound = 0,
                uploaded = false,
                uploadAttempts = viewModel.runningSession.attempts,
                filePrefix = viewModel.runningSession.filePrefix,
                repetitions = exerciseEntity.reps,
                series = exerciseEntity.prescribedSeries,
                exerciseEvents = emptyList(),
                laterality = 0,
                timeOnScreen = emptyList(),
                timesSkipped = 0,
                totalTimeout = 0,
                fpsLimit = 0,
                device = viewModel.runningSession.deviceTag,
                timeTest = 0,
                executionBooked = (System.currentTimeMillis() / 1000 - viewModel.runningSession.timestampSeconds).toInt(),
                patientMember = viewModel.runningSession.deviceId
            ),
            isDefaultSession = viewModel.sessionModel?.sessionType == "default_session"
        )
    }
}
