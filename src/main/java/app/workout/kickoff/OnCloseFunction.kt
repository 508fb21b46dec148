/*
 * Wraps the view model's close handling as a no-argument function for UI callbacks.
 */
package app.workout.kickoff

import kotlin.jvm.functions.Function0

@Suppress("FunctionName")
class OnCloseFunction(private val viewModel: WorkoutKickOffViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onClose()
    }
}
