/*
 * Lays out a scrolling list with a toolbar drawn over its top, and the toolbar changes its look
 * once the list scrolls past its header. The header and the toolbar each report their measured
 * pixel heights into float states. A derived flag compares those heights with the list's scroll
 * position. That flag chooses the toolbar and title colors, shows or hides the title and the
 * shadow strip, and is passed to the status bar effect.
 */
package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.modifier.bottomShadow
import app.ui.support.SystemBarsEffect
import app.ui.dimens11.Dimens as AppDimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Height of the thin strip under the toolbar that carries the bottom shadow.
 */
val contentOffset = 0.5.dp
val borderWidth = 1.dp

@Composable
fun ScreenWithToolbar(
    modifier: Modifier,
    toolbarTitle: String,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    contentTop: LazyListScope.(Modifier) -> Unit,
    content: LazyListScope.() -> Unit
) {
    val statusBarHeight = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
    // Converted to pixels so it can be compared with the list's scroll offsets, which are also in
    // pixels.
    val scrollThreshold = with(LocalDensity.current) {
        (AppDimens.toolbarHeight + AppDimens.toolbarVerticalPadding).toPx()
    }
    // Header height in px, written by LazyColumnContent's positioning callback; toolbarHeight
    // below is filled by the toolbar's own callback.
    val contentTopHeight = remember { mutableFloatStateOf(0f) }
    val toolbarHeight = remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()
    // true once the list has scrolled past the header
    val isScrolled = remember {
        derivedStateOf {
            // Example: a 900px header, a 150px toolbar and a 200px threshold mark the list as
            // scrolled once the first item is offset by more than 550px, or once any later item is
            // first. Before measurement both heights are 0, so the right side is negative and the
            // flag is true.
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset >
                contentTopHeight.floatValue - toolbarHeight.floatValue - scrollThreshold
        }
    }
    val toolbarColor = if (!isScrolled.value) {
        LocalAppColors.current.toolbarBackground
    } else {
        LocalAppColors.current.toolbarBackgroundScrolled
    }
    val titleColor = if (!isScrolled.value) {
        LocalAppColors.current.toolbarContentUnscrolled
    } else {
        LocalAppColors.current.toolbarContent
    }
    // The title stays laid out but is invisible until scrolled, so the toolbar's layout does not
    // shift when it appears.
    val titleAlpha = if (!isScrolled.value) 0f else 1f
    SystemBarsEffect(darkStatusBarIcons = isScrolled.value)

    Box(modifier.fillMaxSize()) {
        // Keyed on both lambdas, so a new content instance is built only when either one changes
        // identity.
        val listContent = remember(contentTop, content) {
            LazyColumnContent(
                headerContent = contentTop,
                itemsContent = content,
                scrollState = contentTopHeight
            )
        }
        LazyColumn(
            state = listState,
            contentPadding = contentPadding,
            content = listContent
        )
        // Drawn after the list inside the Box, so it sits on top of the list's first rows.
        Column {
            // Covers the status bar area in the toolbar color; the toolbar below gets zero insets
            // so this height is not added twice.
            Spacer(
                Modifier
                    .height(statusBarHeight)
                    .fillMaxWidth()
                    .background(toolbarColor, RectangleShape)
            )
            val onToolbarPositioned: (LayoutCoordinates) -> Unit = remember {
                { coordinates -> toolbarHeight.floatValue = coordinates.size.height.toFloat() }
            }
            Toolbar(
                modifier = Modifier.onGloballyPositioned(onToolbarPositioned),
                iconRes = 2131231198,
                enabled = false,
                color = toolbarColor,
                contentColor = titleColor,
                windowInsets = WindowInsets(0, 0, 0, 0),
                navigationIcon = onBack,
                onBackButtonClick = {
                    Text(
                        text = toolbarTitle,
                        modifier = Modifier.alpha(titleAlpha),
                        color = titleColor
                    )
                }
            )
            // Rebuilt only when titleAlpha changes, so the shadow strip appears and disappears
            // together with the title.
            val layerBlock = remember(titleAlpha) { GraphicsLayerAlpha(titleAlpha) }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(contentOffset)
                    .graphicsLayer(layerBlock)
                    .bottomShadow(elevation = AppDimens.dividerShadow, borderWidth = borderWidth)
            )
        }
    }
}
