package app.nav2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.topnav.TopNavigationHost
import app.topnav.measureTopBarHeight
import dashboard.ui.ComposableParamLambda
import session.selection.SessionTypeSelectionUiState
import session.selection.SessionTypeSelectionViewModel
import t0.m0_2
import ui.topnav.TopNavigationConfigs

class NavContentLambda(
    private val config: SessionTypeSelectionUiState,
    private val navState: ScrollState,
    private val onClick: () -> Unit,
    private val uiState: SessionTypeSelectionViewModel
)   {
    @Composable operator fun invoke(paddingValues: PaddingValues) {
        // The caller's paddingValues is appended after the modifier returned by m0_2.f.
        val modifier = m0_2.f(Modifier).padding(paddingValues)
        // The title string resource is chosen by config.isSessionRepeat.
        val title = stringResource(if (config.isSessionRepeat) 2131953000 else 2131953001)
        // The bar height is measured from navState, the same state passed to the content lambda,
        // so bar and content read one source.
        TopNavigationHost(
            modifier = modifier,
            config = TopNavigationConfigs.Factory.createDefault(
                false,
                0L,
                null,
                measureTopBarHeight(navState),
                title,
                false,
                0L,
                onClick
            ),
            content = ComposableParamLambda(
                it = navState,
                state = uiState
            )
        )
    }
}
