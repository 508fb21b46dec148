/*
 * Wraps submitStep as a suspend call for the next-screen click.
 */
package enrollment.schedule

class OnNextScreenClickContinuation(
    private val viewModel: ScheduleSlotViewModel
) {
    suspend operator fun invoke() : Unit = viewModel.submitStep()
}
