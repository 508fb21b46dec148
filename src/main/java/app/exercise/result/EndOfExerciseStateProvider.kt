/*
 * Supplies a new EndOfExerciseUiState with default values each time uiState is read.
 */
package app.exercise.result

import app.navigation12.BaseStateViewModel

internal class EndOfExerciseStateProvider : BaseStateViewModel<EndOfExerciseUiState>() {
    override val uiState: EndOfExerciseUiState get() {
        return EndOfExerciseUiState()
    }
}
