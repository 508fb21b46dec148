package enablecamera

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.topnav.TopNavigationConfigs
import app.ui.layout.ScreenLayout

@Composable
internal fun PermissionPrimerContent(
    paddingValues: PaddingValues,
    uiState: EnableCameraUiState,
    viewModel: EnableCameraViewModel,
) {
    // Scaffold's inner padding is applied here so content is not drawn under its bars. Back is
    // routed to the view model rather than popping directly.
    ScreenLayout(
        modifier = Modifier.padding(paddingValues),
        topNavigationConfig = TopNavigationConfigs.back(
            backgroundColor = Color.Transparent,
            onBackClick = { viewModel.onBackClick() }
        )
    ) {
        EnableCameraContent(uiState = uiState, viewModel = viewModel)
    }
}
