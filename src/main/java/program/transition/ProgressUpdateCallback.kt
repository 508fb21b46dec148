package program.transition

import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel

/**
 * Publishes the elapsed fraction of the countdown and flags the ending animation near its end.
 */
internal class ProgressUpdateCallback(
    private val viewModel: ProgramTransitionViewModel,
    private val durationMs: Long
) : (Long) -> Unit {
    override fun invoke(remainingTime: Long) {
        val programTransitionViewModel = viewModel
        // Progress rises toward 1 as time runs down: 10000 ms with 2500 left gives 0.75. A zero
        // durationMs yields NaN or infinity instead of throwing.
        val elapsed = (durationMs - remainingTime).toFloat()
        val duration = durationMs.toFloat()
        val progress = elapsed / duration
        programTransitionViewModel.progressFlow.i(
            null,
            progress
        )
        // The ending animation starts during the last 1200 ms
        if (elapsed >= duration - 1200.0f) {
            val stateFlow = programTransitionViewModel.state
            val state = stateFlow.value
            state.value = stateFlow.value.value.copy(
                isAnimationEnding = true
            )
        }
    }
}
