package app.signup.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.fennora.FennoRaContent
import fennora.FennoRaViewModel
import app.swiperefresh.RefreshScreenBody
import app.swiperefresh.RefreshScreenUiState
import app.swiperefresh.RefreshScreenViewModel
import app.ui.modifier.screenContent
import app.ui.screen.ScreenLayout
import app.ui.screen.TopBarConfig

/** Scaffold content for the finish-account step, laid out inside the scaffold's padding. */
internal fun fennoRaContent(
    listState: LazyListState,
    viewModel: FennoRaViewModel,
    onBack: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    FennoRaContent(
        Modifier.fillMaxSize().padding(paddingValues).screenContent(),
        listState,
        viewModel,
        onBack,
    )
}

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
