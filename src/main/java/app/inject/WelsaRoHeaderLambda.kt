/*
 * Builds the padded scaffold body for a ScreenViewModel screen. It is an AppScaffold with a titled
 * top bar whose back button is a BoundAction remembered per view model. Its content is a
 * ScreenContent built from the view model and state, with the same 5 passed as to BoundAction.
 */
package app.inject

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actions.BoundAction
import app.navigation.ScreenContent
import app.screen.ScreenViewModel
import app.state.ScreenState
import app.ui.scaffold.AppScaffold
import app.ui.topbar.TopBarConfig

/**
 * The title comes from stringResource, so it is read during composition.
 */
internal fun screenScaffoldContent(
    viewModel: ScreenViewModel,
    state: ScreenState
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val modifier = Modifier.padding(paddingValues)
    val title = stringResource(2131967131)
    val onBack = remember(viewModel) { BoundAction(viewModel, 5) }
    AppScaffold(
        modifier,
        TopBarConfig.create(title = title, onBackClick = onBack),
        content = ScreenContent(5, viewModel, state)
    )
}
