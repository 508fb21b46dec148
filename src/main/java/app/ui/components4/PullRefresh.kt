/*
 * Wraps content in a box that reacts to pull-to-refresh gestures and overlays the refresh
 * indicator at the top centre. The refreshing flag and onRefresh feed both the default state and
 * the indicator, and enabled switches the gesture off while the content still shows.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals.LocalAppColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBox(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    enabled: Boolean = true,
    state: PullRefreshState = rememberPullRefreshState(refreshing, onRefresh),
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.pullRefresh(state, enabled),
        contentAlignment = Alignment.TopStart
    ) {
        // Content is drawn before the indicator, so the indicator stays on top of it.
        content()
        // Status-bar padding keeps the indicator below the system bar; its background is
        // transparent and its arrow takes the theme's primary colour.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
            backgroundColor = Color.Transparent,
            contentColor = LocalAppColors.current.primary
        )
    }
}
