package app.ui.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A screen's content with its footer kept at the bottom over it: [content] gets the footer's height, to keep its
 * last items clear of it; with [scrollable] the content scrolls here, else it scrolls itself.
 */
@Composable
fun ColumnWithAnimatedStickyFooter(
    scrollable: Boolean = true,
    stickyFooter: @Composable () -> Unit,
    content: @Composable (footerHeight: Dp) -> Unit,
) {
    val density = LocalDensity.current
    var footerHeight by remember { mutableStateOf(0.dp) }
    Box(Modifier.fillMaxSize()) {
        Box(if (scrollable) Modifier.fillMaxSize().verticalScroll(rememberScrollState()) else Modifier.fillMaxSize()) {
            content(footerHeight)
        }
        Box(Modifier.align(Alignment.BottomCenter).onSizeChanged { footerHeight = with(density) { it.height.toDp() } }) {
            stickyFooter()
        }
    }
}
