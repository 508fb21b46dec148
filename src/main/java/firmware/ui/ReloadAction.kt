/*
 * Navigates back using a PopToDirection built with its default arguments.
 */
package firmware.ui

import app.navigation18.NavDirection

private class ReloadAction(private val viewModel: FirmwareUpgradeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(NavDirection.PopToDirection())
    }
}
