/*
 * Shows a vertical wheel picker: a fixed-height lazy list whose labels are styled by their
 * distance from the selected index. The selected index is the list's first visible item. It
 * changes in three ways: a user scroll settles, the title matches an item, or an item is tapped.
 * Each path jumps the list to the item and calls onSelectedItemChanged.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun SelectorWheel(
    modifier: Modifier,
    items: List<String>,
    title: String,
    itemHeight: Dp = Dimens.selectorItemHeight,
    visibleItemCount: Int = 7,
    onSelectedItemChanged: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val wheelHeight = itemHeight * visibleItemCount
    // Opens on the middle item, for example index 2 for 5 items. An empty list opens at index 0.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = items.size / 2)
    // derivedStateOf lets readers recompose only when the first visible index actually changes,
    // not on every scroll pixel.
    val selectedIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val isScrolling = remember { derivedStateOf { listState.isScrollInProgress } }
    // Set while a scroll runs and cleared once it is reported. This stops the first composition,
    // where scrolling is already false, from reporting a selection.
    val hasScrolled = remember { mutableStateOf(false) }
    // Reading the value here makes it the effect key, so the effect restarts each time scrolling
    // starts or stops.
    val scrolling = isScrolling.value
    // Half the wheel height less half an item of padding at each end centres the first and last items.
    // For example, 7 items of 40dp give a 280dp wheel and 120dp of padding.
    val contentPadding = PaddingValues(
        vertical = (wheelHeight - itemHeight) / 2
    )

    // Once scrolling settles, snap to the centred item and report it
    LaunchedEffect(scrolling) {
        if (scrolling) {
            hasScrolled.value = true
        } else if (hasScrolled.value && selectedIndex.value in items.indices) {
            hasScrolled.value = false
            coroutineScope.launch {
                SelectorScrollCoroutine(listState, selectedIndex.value)
            }
            // Reports the index read at settle time. The launched jump runs on its own and does
            // not delay this call.
            onSelectedItemChanged(selectedIndex.value)
        }
    }

    // Keep the wheel on the item matching the title
    LaunchedEffect(title) {
        val index = items.indexOf(title)
        // Titles missing from items give -1 and are ignored. A title that is already selected is
        // skipped, so the selection is not reported again.
        if (index >= 0 && index != selectedIndex.value) {
            coroutineScope.launch {
                SelectorScrollCoroutine(listState, index)
            }
            onSelectedItemChanged(index)
        }
    }

    LazyColumn(
        modifier = modifier.height(wheelHeight),
        state = listState,
        contentPadding = contentPadding,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each label gets its distance from the selection. For example, item 5 with selection 3
        // gets 2, which picks the tertiary colour and bodyMedium.
        itemsIndexed(items) { index, item ->
            SelectorLabel(
                index = abs(index - selectedIndex.value),
                modifier = Modifier
                    .height(itemHeight)
                    .clickable {
                        // Scrolls and reports the item here, since a jump may end before
                        // scrolling is ever seen by the settle effect.
                        coroutineScope.launch {
                            SelectorScrollCoroutine(listState, index)
                        }
                        onSelectedItemChanged(index)
                    },
                label = item,
            )
        }
    }
}

/**
 * Distances 0, 1 and 2 each get their own colour and style. Any larger distance shares the
 * quaternary colour and bodySmall.
 */
@Composable
fun SelectorLabel(index: Int, modifier: Modifier, label: String, ) {
    Text(
        text = label,
        modifier = modifier,
        color = when (index) {
            0 -> ThemeLocals.LocalColors.current.textPrimary
            1 -> ThemeLocals.LocalColors.current.textSecondary
            2 -> ThemeLocals.LocalColors.current.textTertiary
            else -> ThemeLocals.LocalColors.current.textQuaternary
        },
        textAlign = TextAlign.Center,
        style = when (index) {
            0 -> ThemeLocals.LocalTitleTypography.current.titleMedium
            1 -> ThemeLocals.LocalBodyTypography.current.bodyLarge
            2 -> ThemeLocals.LocalBodyTypography.current.bodyMedium
            else -> ThemeLocals.LocalBodyTypography.current.bodySmall
        }
    )
}
