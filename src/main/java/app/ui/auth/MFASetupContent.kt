/*
 * Renders the MFA setup screen: a top navigation bar whose back action calls the view model, with
 * the phone rotation content as its body. While the state holds a toast config, it also shows a
 * toast whose state changes call hideToast. The top padding follows the bar height measured from
 * the scroll state.
 */
package app.ui.auth

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.topnav.TopNavigationHost
import app.topnav.measureTopBarHeight
import app.ui.components.CustomToast
import app.ui.resources.ScreenHelper
import ui.topnav.TopNavigationConfigs

@Composable
internal fun MFASetupContent(
    scrollState: ScrollState,
    state: MFASetupUiState,
    viewModel: MFASetupViewModel,
    innerPadding: PaddingValues
) {
    //Using Top Navigation
    TopNavigationHost(
        modifier = Modifier.padding(innerPadding),
        configs = TopNavigationConfigs.Factory.createDefault(
            topPadding = scrollState.measureTopBarHeight(),
            titleIcon = ScreenHelper.getStringResource(2131962082),
            onBackAction = remember(viewModel) { viewModel::onBackAction }
        ),
        body = {
            PhoneRotationContent(scrollState, state, viewModel)
        }
    )

    // The toast is drawn only while toastDataConfig is non-null. remember(viewModel) keeps the
    // same callback reference across recompositions.
    state.toastDataConfig?.let { toastDataConfig ->
        CustomToast(
            config = toastDataConfig,
            onShowStateChanges = remember(viewModel) { viewModel::hideToast }
        )
    }
}
