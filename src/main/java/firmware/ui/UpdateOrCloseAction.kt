/*
 * Closes the activity once the update has succeeded, and otherwise asks the view model to start
 * the update again.
 */
package firmware.ui

import app.navigation18.NavDirection

private class UpdateOrCloseAction(private val viewModel: FirmwareUpgradeViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.state.value.success) {
            viewModel.navigateTo(NavDirection.FinishActivity)
        } else {
            viewModel.startFirmwareUpdate()
        }
    }
}
