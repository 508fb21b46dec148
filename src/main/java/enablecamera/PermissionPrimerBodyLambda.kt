/*
 * Wraps the camera primer content in a top-navigation layout with a transparent bar, applying the
 * Scaffold's padding, and sends the back button to the view model's close action.
 */
package enablecamera

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationScreen as ScreenLayout

@Composable
internal fun PermissionPrimerContent(
    paddingValues: PaddingValues,
    uiState: EnableCameraUiState,
    viewModel: EnableCameraViewModel,
) {
    // ScreenLayout is the import alias for TopNavigationScreen.
    ScreenLayout(
        modifier = Modifier.padding(paddingValues),
        topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
            backgroundColor = Color.Transparent,
            onBackButtonClick = { viewModel.onCloseAction() }
        )
    ) {
        // The body gets the same state and view model, so its actions also go through the view
        // model.
        EnableCameraContent(uiState = uiState, viewModel = viewModel)
    }
}
