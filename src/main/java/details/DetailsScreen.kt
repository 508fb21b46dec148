/*
 * Renders the details screen from the view model's state: a title bar with a close button, the
 * details content, and an optional toast over it, with all user actions sent back to the view
 * model.
 */
package details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.extensions.orFalse
import app.extensions.orTrue
import ui.topnav.TopNavigationConfigs
import app.ui.layout.ScreenLayout
import app.ui.components4.Toast
import app.ui.toast.ToastData
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
internal fun DetailsScreen(viewModel: DetailsViewModel) {
    // Reading the State value here makes the screen recompose whenever the view model publishes
    // new state.
    val uiState = viewModel.uiState.value
    val details = uiState.details
    val toast = uiState.toast
    // Null when details have not loaded; DetailsContent then receives a null section.
    val section = details?.section

    // Back presses are consumed without leaving the screen.
    BackHandler {}

    // Children draw in order, so the toast sits on top of the screen layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .systemBarsPadding()
    ) {
        ScreenLayout(
            topNavigationConfig = TopNavigationConfigs.withTitle(
                showCloseButton = true,
                title = uiState.details?.title ?: "",
                onCloseClick = { viewModel.onCloseClick() }
            )
        ) {
            DetailsContent(uiState = uiState, section = section, viewModel = viewModel)
        }

        // A toast appears only while the state has a message id; when its flags are null it shows
        // no close icon and hides automatically.
        val messageRes = toast?.messageRes
        if (messageRes != null) {
            Toast(
                modifier = Modifier.navigationBarsPadding(),
                toastData = ToastData(
                    messageRes = messageRes,
                    showCloseIcon = toast?.showCloseIcon.orFalse(),
                    autoHide = toast?.autoHide.orTrue()
                ),
                onDismiss = { viewModel.onToastDismiss() }
            )
        }
    }
}
