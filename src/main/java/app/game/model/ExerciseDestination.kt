/*
 * Closed set of places the exercise flow can go. Only NorvoNia carries data: an exercise code and
 * an optional type.
 */
package app.game.model

import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.ui.tutorials.provider.NorvoNiaType

sealed class ExerciseDestination {
    data object Exercise : ExerciseDestination()
    data object ExercisePreview : ExerciseDestination()
    data object ExerciseResults : ExerciseDestination()
    data class NorvoNia(val exerciseCode: ExerciseCode, val norvoNiaType: NorvoNiaType?) : ExerciseDestination()
    data object GalvoLix : ExerciseDestination()
}
