/*
 * Shows the preview screen. On entering composition it runs the intro effect once, which marks the
 * preview route as current, then draws the intro content.
 */
package app.renravo.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import renravo.ui.RenravoViewModel

@Composable
fun RenravoPreviewScreen(
    viewModel: RenravoViewModel,
    onBackAction: () -> Unit
) {
    LaunchedEffect(Unit) {
        RenravoIntroEffect(viewModel = viewModel)
    }

    RenravoIntroContent(
        viewModel = viewModel,
        onBackAction = onBackAction
    )
}
