/*
 * Holds one session's record as an immutable data class: counts, timing, per-exercise results,
 * trial flags and an optional SessionResult. Only id and durationInSeconds have no defaults, so
 * every caller must pass them. The custom toString replaces the generated one and labels the
 * output "Session(...)".
 */
package exercise.results

import com.talratix.guarda.session.logic.domain.SessionType
import java.util.Date

/**
 * Empty strings, zeros, Date(0) (the epoch), nulls and empty lists stand for absent data; the
 * generated equals, hashCode and copy cover all 24 properties.
 */
data class SessionDetails(
    val name: String = "",
    val sessionNumber: Int = 0,
    val totalExercises: Int = 0,
    val exercisesPercentage: Int = 0,
    val exercisesPerformed: Int = 0,
    val trainingTime: Int = 0,
    val startTime: Date = Date(0),
    val result: SessionResult? = null,
    val origin: String? = null,
    val exerciseResultsSetList: List<ExerciseResultsSet> = emptyList(),
    val isBririRoAvailable: Boolean = false,
    val hasProvidedReasonBririRo: Boolean = false,
    val isTrialSession: Boolean = false,
    val performance: Int = 0,
    val achievedStars: Int? = null,
    val reportSymptoms: Int = 0,
    val reportFatigue: Int = 0,
    val durationInSeconds: Int?,
    val exercisesResults: List<ExerciseResults2> = emptyList(),
    val sessionType: SessionType? = null,
    val executedExercises: Int = 0,
    val prescribedExercises: Int = 0,
    val id: String,
    val isTrial: Boolean = false
) {
    /**
     * Lists every constructor property in declaration order under the label "Session" rather than
     * the class name. A new property will not show up in this output unless it is added to this
     * string by hand.
     */
    override fun toString(): String =
        "Session(name=$name, sessionNumber=$sessionNumber, totalExercises=$totalExercises, " +
            "exercisesPercentage=$exercisesPercentage, exercisesPerformed=$exercisesPerformed, " +
            "trainingTime=$trainingTime, startTime=$startTime, result=$result, origin=$origin, " +
            "exerciseResultsSetList=$exerciseResultsSetList, isBririRoAvailable=$isBririRoAvailable, " +
            "hasProvidedReasonBririRo=$hasProvidedReasonBririRo, isTrialSession=$isTrialSession, " +
            "performance=$performance, achievedStars=$achievedStars, reportSymptoms=$reportSymptoms, " +
            "reportFatigue=$reportFatigue, durationInSeconds=$durationInSeconds, " +
            "exercisesResults=$exercisesResults, sessionType=$sessionType, " +
            "executedExercises=$executedExercises, prescribedExercises=$prescribedExercises, " +
            "id=$id, isTrial=$isTrial)"
}
