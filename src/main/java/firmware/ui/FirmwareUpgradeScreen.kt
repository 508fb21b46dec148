/*
 * Renders the firmware upgrade screen from one snapshot of the view model's state. It passes that
 * same snapshot to the top bar and the body inside a full-size Scaffold padded for system bars.
 */
package firmware.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals

@Composable
fun FirmwareUpgradeScreen(viewModel: FirmwareUpgradeViewModel) {
    val uiState = viewModel.state.value

    ErrorBanner {}

    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { FirmwareUpgradeAppBar(viewModel, uiState) },
        backgroundColor = ThemeLocals.current.background,
        content = { ScreenContent(uiState, viewModel) }
    )
}
