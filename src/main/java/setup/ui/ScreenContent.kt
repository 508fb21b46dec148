/*
 * Lays out the setup screen body inside the scaffold padding. A Box holds the story player
 * controls and a top navigation screen. The navigation bar uses the theme background, a string
 * resource title and onClose as its back action. Its content is the unplanned activity view,
 * driven by uiState and animationProgress.
 */
package setup.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import app.ui.components4.StoryPlayerActions
import app.ui.components4.StoryPlayerControls
import app.progress.UnplannedActivityUiState
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationScreen
import app.compose.screen.ThemeLocals

@Composable
internal fun ScreenContent(
    navigator: StoryPlayerActions?,
    onClose: () -> Unit,
    uiState: UnplannedActivityUiState,
    animationProgress: () -> Float,
    paddingValues: PaddingValues
) {
    // Padding comes first so the scaffold's insets stay clear, and the remaining space is then
    // filled.
    val modifier = Modifier
        .padding(paddingValues)
        .fillMaxSize()
    val colorScheme = ThemeLocals.LocalColors.current
    val backgroundColor = colorScheme.background
    // Title of the top navigation bar
    val title = stringResource(2131965205)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Composed first, so the navigation screen after it is drawn above it in the Box.
        StoryPlayerControls(actions = navigator)
        TopNavigationScreen(
            topNavigationConfig = TopNavigationConfigs.Factory.createWithActions(
                backgroundColor = backgroundColor,
                title = title,
                onBackClick = onClose
            )
        ) {
            UnplannedActivityContent(uiState = uiState, animationProgress = animationProgress)
        }
    }
}
