/*
 * Composes the streak screen as a top navigation host with a default top bar, colored by the theme
 * background and titled with the given title. The body is built by ScreenScaffoldContent from the
 * streak pages, session id, description and the page, action and dismiss callbacks. This function
 * only forwards those values and does not read them itself.
 */
package app.streaks.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.topnav.TopNavigationHost
import com.talratix.guarda.domain.streaks.StreakPage
import ui.topnav.TopNavigationConfigs

@Composable
fun ScreenScaffold(
    title: String,
    items: List<StreakPage>,
    sessionId: Long,
    description: String,
    onPageSelected: (Int) -> Unit,
    onAction: (Long, String) -> Unit,
    onDismiss: () -> Unit,
    innerPadding: PaddingValues
) {
    // The caller's inner padding is applied to the host's modifier, not to the content passed into
    // it.
    TopNavigationHost(
        modifier = Modifier.padding(innerPadding),
        topNavigationConfig = TopNavigationConfigs.createDefault(
            backgroundColor = LocalAppColors.current.background,
            title = title,
        ),
        content = ScreenScaffoldContent(
            items = items,
            sessionId = sessionId,
            description = description,
            onPageSelected = onPageSelected,
            onAction = onAction,
            onDismiss = onDismiss
        )
    )
}
