package app.signup.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.swiperefresh.RefreshScreenBody
import app.swiperefresh.RefreshScreenUiState
import app.swiperefresh.RefreshScreenViewModel
import app.ui.screen.ScreenLayout
import app.ui.screen.TopBarConfig

// The swipe-to-refresh content that R8 merged into the finish-account content lambda
// (ContentWrapperLambda), moved here unchanged. Nothing calls it.

/** Content of the swipe-to-refresh container: a screen with a top bar that calls [onNavigationClick]. */
internal fun refreshScreenContent(
    onNavigationClick: () -> Unit,
    state: RefreshScreenUiState,
    viewModel: RefreshScreenViewModel,
): @Composable BoxScope.() -> Unit = {
    ScreenLayout(
        topBar = TopBarConfig.create(
            title = stringResource(2131965358),
            backgroundColor = LocalAppColors.current.background,
            onNavigationClick = onNavigationClick,
        ),
    ) {
        // The body sits inside ScreenLayout below the top bar. state is captured when
        // refreshScreenContent is called, and this lambda does not pick up a newer value by
        // itself. The caller must build a new lambda to show a changed state. viewModel is handed
        // straight to the body together with that captured state.
        RefreshScreenBody(state, viewModel)
    }
}
