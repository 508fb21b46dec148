/*
 * Saves a null session result first, then has the calibration store load the result at
 * exerciseIndex.
 */
package game.viewmodel

internal class ExerciseEndDelay(
    private val viewModel: GameViewModel,
    private val exerciseIndex: Int
) {
    suspend operator fun invoke() {
        viewModel.saveSessionResult(null)
        viewModel.calibrationSessionStore.loadExerciseResult(exerciseIndex)
    }
}
