/*
 * Adapts an exercise list to lazy-list rendering by index. Each call draws exercises[itemIndex]
 * through ExerciseItem, and every item shares the same count.
 */
package app.compose4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model3.Exercise

class ExerciseItemLambda(
    val exercises: List<Exercise>,
    val count: Int?,
    val onExerciseClick: (Exercise) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
    ) {
        val exercise = exercises[itemIndex]
        // The click lambda ignores its argument and reports the captured exercise.
        ExerciseItem(exercise, count, { onExerciseClick(exercise) })
    }
}
