/*
 * Turns a CvSessionResponse, whose fields may be missing, into a CvSession. Scalar fields pass
 * through orZero, orEmpty or orFalse. Goal and the per-difficulty exercise lists are rebuilt only
 * when the response has them, so those two stay null rather than empty when absent.
 */
package app.session.mapping

import extensions.orFalse
import extensions.orZero
import app.training.model.CvSessionResponse
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.logic.model.Difficulty
import com.talratix.guarda.cv.session.logic.model.DifficultyType
import com.talratix.guarda.cv.session.logic.model.ExercisesByDifficulty
import com.talratix.guarda.cv.session.logic.model.Goal
import session.mapping.groupByExercise

fun CvSessionResponse.toCvSession(): CvSession {
    val response = this
    return CvSession(
        therapyId = response.therapyId.orZero(),
        name = response.name.orEmpty(),
        customName = response.customName.orEmpty(),
        sessionType = response.sessionType.orEmpty(),
        sessionCategory = response.sessionCategory.orEmpty(),
        isDefault = response.isDefault.orZero(),
        duration = response.duration.orZero(),
        isFirstSession = response.isFirstSession.orFalse(),
        isSessionRepeat = response.isSessionRepeat.orFalse(),
        goal = response.goal?.let {
            // Built only for a non-null goal; a missing title or description inside it goes
            // through orEmpty.
            Goal(
                description = it.description.orEmpty(),
                title = it.title.orEmpty()
            )
        },
        estimatedTime = response.estimatedTime.orZero(),
        hasExercisesWithResistance = response.hasExercisesWithResistance.orFalse(),
        recommendedMaterials = response.recommendedMaterials.orEmpty(),
        exercisesByDifficulty = response.exercisesByDifficulty?.map { byDifficulty ->
            val difficulty = byDifficulty.difficulty
            // One entry per response entry, in the same order. Difficulty stays null when absent.
            // Exercises are regrouped by groupByExercise only when the list is non-null, and are
            // otherwise null.
            ExercisesByDifficulty(
                difficulty = difficulty?.let {
                    // The difficulty type is found by comparing each DifficultyType entry's value
                    // with the response string. When no entry matches, NORMAL is used, so an
                    // unrecognised type string cannot stop the mapping.
                    Difficulty(
                        difficultyFactor = it.difficultyFactor.orZero(),
                        difficultyType = DifficultyType.entries.find { enum ->
                            enum.value == it.difficultyType.orEmpty()
                        } ?: DifficultyType.NORMAL
                    )
                },

                exercises = byDifficulty.exercises?.let { it.groupByExercise() },
            )
        }

    )
}
