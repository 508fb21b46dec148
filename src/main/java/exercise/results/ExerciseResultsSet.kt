/*
 * Pairs one summary result, which can be replaced, with a mutable per-set result list that is
 * empty by default.
 */
package exercise.results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.session.logic.domain.ExerciseResultsSet")
data class ExerciseResultsSet(
    var exerciseResults: ExerciseResults2,
    val setList: MutableList<ExerciseResults2> = mutableListOf()
)
