/*
 * Builds and loads the Loki exercise-end audio moment for one exercise of the current session.
 * loadExerciseResult reads the prescribed exercise configs and every stored exercise result, then
 * picks the result whose order matches the requested index. All results become a session snapshot,
 * and the picked result becomes the current exercise. Both go into an ExerciseEndMoment that is
 * handed to the audio player's load. Exercise codes are lowercased wherever they are copied, so
 * the prescribed list and the per-exercise codes are in the same case.
 */
package app.session.logic

import db.sessionexercise.SessionExerciseResultsDao
import app.session.model.CurrentExercise
import app.session.model.CurrentSession
import app.session.model.ExerciseInSession
import app.sessions.SessionWithExercisesDao
import app.storage.bloom.BloomSessionPreferences
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment

/**
 * Use case responsible for loading Loki exercise result audio moments.
 *
 * This class orchestrates loading of the exercise-end moment for the exercise with the given order.
 */
class LoadLokiExerciseResultUseCase(
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val sessionExerciseResultsSource: SessionExerciseResultsDao,
    private val sessionConfigsRepository: SessionWithExercisesDao,
) {
    /**
     * index is matched against the stored order field, not a list position. When no result has
     * that order, the method returns before reading preferences or calling the player, so nothing
     * is loaded.
     */
    suspend fun loadExerciseResult(index: Int) {
        val exerciseConfig = sessionConfigsRepository.getSessionConfigs()
        val exercises = sessionExerciseResultsSource.getAll()
        // If several results share the same order, firstOrNull takes the earliest one in the list
        // that getAll returned.
        val exerciseResult = exercises.firstOrNull {
            it.order == index
        } ?: return
        val sessionUuid = bloomSessionPreferences.sessionId.get()

        val exercisesPrescribedCode = exerciseConfig.exercisesConfigs.map {
            it.code.lowercase()
        }

        val exercisesInSession = exercises.map {
            ExerciseInSession(
                exerciseName = it.name,
                exerciseCode = it.code.lowercase(),
                exerciseOrder = it.order,
                exerciseStartDateTime = it.rawBeginDate,
                exerciseUi = it.exerciseUiType,
                skipReason = it.skipReason,
                currentResult = it.effectiveLevel,
                lokiMessagePlayed = it.lokiMessagePlayed,
                maxStars = it.maxStars,
                starsAchieved = it.starsAchieved
            )
        }

        val currentSession = CurrentSession(
            sessionUuid = sessionUuid,
            exercisesPrescribedCode = exercisesPrescribedCode,
            exercisesInSession = exercisesInSession
        )
        // Unlike the session entries, the current exercise carries bestResult and leaves out
        // lokiMessagePlayed.
        val currentExercise = CurrentExercise(
            exerciseCode = exerciseResult.code.lowercase(),
            exerciseName = exerciseResult.name,
            exerciseOrder = exerciseResult.order,
            exerciseStartDateTime = exerciseResult.rawBeginDate,
            exerciseUi = exerciseResult.exerciseUiType,
            skipReason = exerciseResult.skipReason,
            currentResult = exerciseResult.effectiveLevel,
            bestResult = exerciseResult.bestResult,
            maxStars = exerciseResult.maxStars,
            starsAchieved = exerciseResult.starsAchieved
        )
        val exerciseEndMoment = ExerciseMoment.ExerciseEndMoment(
            currentSession = currentSession,
            currentExercise = currentExercise
        )
        lokiAudioPlayer.load(exerciseEndMoment)
    }
}
