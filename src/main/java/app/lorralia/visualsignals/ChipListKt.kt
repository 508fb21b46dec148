/*
 * Shows a horizontal row of text labels with one highlighted entry and keeps that entry in view.
 * Whenever selectedIndex changes, showItemList runs scrollToItem on its LazyRow state. That call
 * centers the entry with an animated scroll if the entry is laid out, and jumps to it otherwise.
 * showLabel switches text style and color on its flag and fades an accent underline in or out.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.signup.emitLayoutNode
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypographyPrimary
import app.compose.screen.ThemeLocals.LocalTypographySecondary
import app.ui.dimens11.Dimens
import kotlinx.coroutines.launch

@Composable
fun showLabel(modifier: Modifier, valueText: String, visible: Boolean) {
    // IntrinsicSize.Max sizes the column to its widest child, so the full-width Divider spans the
    // text's width rather than the whole row.
    Column(
        modifier = modifier
            .padding(horizontal = Dimens.spacingTiny)
            .width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val style = if (visible) LocalTypographyPrimary.current.tabSelected else LocalTypographySecondary.current.tab
        val textColor = if (visible) LocalAppColors.current.accent else LocalAppColors.current.textSecondary

        Text(
            text = valueText,
            color = textColor,
            style = style
        )

        emitLayoutNode(Modifier.height(Dimens.sizeFour))

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(durationMillis = 500)),
            exit = fadeOut(tween(durationMillis = 500))
        ) {
            Divider(color = LocalAppColors.current.accent)
        }
    }
}

@Composable
fun showItemList(modifier: Modifier, selectedIndex: Int, itemList: List<String>) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Runs on first composition and again each time selectedIndex changes.
    LaunchedEffect(selectedIndex) {
        coroutineScope.launch {
            scrollToItem(listState, selectedIndex)
        }
    }

    BoxWithConstraints(modifier = modifier) {
        LazyRow(state = listState) {
            // An out-of-range selectedIndex leaves every label unselected.
            itemsIndexed(itemList) { index, item ->
                showLabel(Modifier, item, index == selectedIndex)
            }
        }
    }
}

// Centra el elemento en el viewport si ya está visible
suspend fun scrollToItem(
    listState: LazyListState,
    targetIndex: Int
) {
    val layoutInfo = listState.layoutInfo
    val targetItem = layoutInfo.visibleItemsInfo.find { it.index == targetIndex }

    // Offset and size exist only for laid-out items, so only those can be centered. The else
    // branch calls LazyListState's own member scrollToItem, not this function, and snaps the
    // target to the viewport start without animation.
    if (targetItem != null) {
        val viewportCenter = listState.layoutInfo.viewportEndOffset / 2
        val itemCenter = targetItem.offset + targetItem.size / 2
        // Example: a viewport end of 1000, an item offset of 600 and a size of 200 give itemCenter
        // 700 and viewportCenter 500, so scrolling by 200 puts the item's center at 500.
        val targetOffset = (itemCenter - viewportCenter).toFloat()

        listState.animateScrollBy(
            targetOffset,
            tween(durationMillis = 500)
        )
    } else {
        // Si no está visible, saltar directamente al elemento
        listState.scrollToItem(targetIndex)
    }
}
