/*
 * Stacks a fixed-height top bar over a content area that takes all the height left, and turns a
 * scroll position into a bar elevation. AppScaffold reads everything the bar shows from
 * TopBarConfig: its elevation, its optional back action and its optional title.
 * rememberScrollElevation returns a Dp, which is the kind of value the bar's shadow takes.
 */
package scaffold

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import topbar.TopBarConfig

/**
 * A screen with its top bar above the content. The bar shows a back button when the config has a
 * navigation action, and the config's title when it has one.
 */
@Composable
fun AppScaffold(
    topBarConfig: TopBarConfig,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The Surface paints the bar's background and casts its shadow, so the bar's elevation
        // only shows through this Surface.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.background,
            shadowElevation = topBarConfig.elevation
        ) {
            // statusBarsPadding comes before height, so the 56dp row sits below the status bar
            // inset, and the bar's full height is the inset plus 56dp.
            Box(
                modifier = Modifier.statusBarsPadding().fillMaxWidth().height(56.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // With no navigation action there is no button, but the title keeps its start
                // padding and so still starts 56dp in.
                topBarConfig.onNavigationClick?.let { onClick ->
                    IconButton(onClick = onClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = LocalAppColors.current.textPrimary
                        )
                    }
                }
                // The 56dp horizontal padding keeps the title clear of the back button at the
                // start and leaves the same margin at the end.
                topBarConfig.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 56.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.titleMedium
                    )
                }
            }
        }
        // weight(1f) gives the content whatever height the bar leaves, so content is never pushed
        // under or past the bar.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            content()
        }
    }
}

/**
 * The top bar's elevation: raised once the content is scrolled away from its top.
 */
@Composable
fun rememberScrollElevation(scrollState: ScrollState): Dp {
    val elevation = remember(scrollState) {
        // derivedStateOf changes only when the result flips between 0dp and 4dp, so scrolling
        // within the content does not recompose readers on every pixel.
        derivedStateOf { if (scrollState.value > 0) 4.dp else 0.dp }
    }
    return elevation.value
}
