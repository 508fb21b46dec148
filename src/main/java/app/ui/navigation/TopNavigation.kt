package app.ui.navigation

import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import ui.topnav.TopNavigationConfigs

/**
 * The top bars of a screen with a title and a back button, as TopNavigationHost draws them: the
 * standard one, and the Mind unit's, whose back button takes the Mind accent.
 */
object TopNavigation {
    @Composable
    fun standard(title: String, onBackClick: () -> Unit): TopNavigationConfigs =
        TopNavigationConfigs.Factory.createDefault(title = title, onBackButtonClick = onBackClick)

    @Composable
    fun mindUnit(title: String, onBackClick: () -> Unit): TopNavigationConfigs =
        TopNavigationConfigs.Factory.createDefault(
            title = title,
            backButtonTint = ThemeLocals.colors.current.accentMind,
            onBackButtonClick = onBackClick,
        )
}
