/*
 * Composable content for the session-type selection screen: given the scaffold's padding, it draws
 * a top navigation bar with a title and a back button, with the selection content below it. The
 * constructor captures the UI state (read only for the title), one scroll state shared by the bar
 * and the content, the back-click callback, and the view model whose two selection handlers go to
 * the content. Invoke must run inside a composition.
 */
package app.nav2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import app.pair.actionBarPadding
import app.topnav.TopNavigationScreen
import app.topnav.measureTopBarHeight
import session.selection.SessionTypeSelectionScreenContent
import session.selection.SessionTypeSelectionUiState
import session.selection.SessionTypeSelectionViewModel
import ui.topnav.TopNavigationConfigs

class NavContentLambda(
    private val config: SessionTypeSelectionUiState,
    private val navState: ScrollState,
    private val onClick: () -> Unit,
    private val uiState: SessionTypeSelectionViewModel
)   {
    @Composable operator fun invoke(paddingValues: PaddingValues) {
        // The caller's paddingValues is appended after the system bars' padding.
        val modifier = Modifier.systemBarsPadding().padding(paddingValues)
        // The title is one of two string resources, chosen by whether the session is a repeat.
        val title = stringResource(if (config.isSessionRepeat) 2131953000 else 2131953001)
        // The same navState feeds both the bar's elevation and the content, so both read one
        // scroll position.
        TopNavigationScreen(
            modifier = modifier,
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                elevation = measureTopBarHeight(navState),
                title = title,
                onBackButtonClick = onClick
            ),
            // The selection's options below the bar: "With Pod" and "Without Pod".
            content = {
                SessionTypeSelectionScreenContent(
                    Modifier.clipToBounds().actionBarPadding(),
                    navState,
                    uiState::onPodSessionSelected,
                    uiState::onLorraLiaSessionSelected
                )
            }
        )
    }
}
