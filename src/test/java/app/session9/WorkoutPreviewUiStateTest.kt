/*
 * Checks that workoutTag gives "low_touch" for a low-touch workout, and "favorite" when that
 * workout is also a favorite.
 */
package app.session9

import org.junit.Assert.assertEquals
import org.junit.Test
import workout.WorkoutContext

class WorkoutPreviewUiStateTest {

    @Test
    fun lowTouchWorkoutIsTaggedLowTouchUnlessFavorite() {
        assertEquals("low_touch", WorkoutPreviewUiState(workoutContext = WorkoutContext(isLowTouch = true)).workoutTag)
        assertEquals("favorite", WorkoutPreviewUiState(workoutContext = WorkoutContext(isLowTouch = true, isFavorite = true)).workoutTag)
    }
}
