/*
 * Holds the outcome of one exercise: nullable scores and star counts, an optional skip reason, raw
 * begin and end date strings, and whether it was the last exercise or was restarted.
 */
package questionnaire3

import app.session7.ExerciseConfigs
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.SkipExerciseReason

internal data class ExerciseResults(
    val exerciseConfigs: ExerciseConfigs,
    val maxStrength: Int? = null,
    val maxLevel: Int? = null,
    val totalTargets: Int? = null,
    val targetsAchieved: Int? = null,
    val outComePercentage: Int? = null,
    val skipReason: SkipExerciseReason? = null,
    val rawBeginDate: String,
    val rawEndDate: String,
    val starsAchieved: Int? = null,
    val maxStars: Int? = null,
    val isLastExercise: Boolean,
    val wasRestarted: Boolean = false,
) {
    /**
     * Because this is a lambda, it reads the fields on each call. For example, 3 of 5 targets
     * gives "3/5", and counts left unset print as "null".
     */
    val summary: () -> String = { "$targetsAchieved/$totalTargets" }
}
