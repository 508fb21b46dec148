/*
 * Copies a loaded week streak into the view model's state as memberStreak; a null streak leaves
 * the state unchanged.
 */
package app.move.progress

import app.progress.summary.TrainerWeekStreak

class LoadMemberStreakLambda(
    private val viewModel: MoveProgressViewModel
) : suspend (TrainerWeekStreak?) -> Unit {
    override suspend fun invoke(streak: TrainerWeekStreak?) {
        if (streak == null) return

        viewModel.state.value = viewModel.state.value.copy(memberStreak = streak)
    }
}
