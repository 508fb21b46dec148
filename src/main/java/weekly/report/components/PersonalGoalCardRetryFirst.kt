/*
 * Callback object that forwards each invocation to the view model's onCloseTapped.
 */
package weekly.report.components

import weekly.report.SyteNixViewModel

class PersonalGoalCardRetryFirst(
    private val receiver: SyteNixViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onCloseTapped()
    }
}
