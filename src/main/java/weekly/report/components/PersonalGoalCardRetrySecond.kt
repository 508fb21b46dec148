/*
 * Callback object whose every invocation calls the view model's onCloseTapped.
 */
package weekly.report.components

import weekly.report.SyteNixViewModel

class PersonalGoalCardRetrySecond(
    private val receiver: SyteNixViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onCloseTapped()
    }
}
