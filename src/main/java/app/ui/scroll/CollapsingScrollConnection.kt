package app.ui.scroll

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The nested scroll of a list under a collapsing header: scrolling up first shrinks the header from [expandedHeight]
 * to [collapsedHeight]; scrolling down with the list at its top grows it back. [onOffsetChanged] gets each new height.
 */
fun collapsingScrollConnection(
    expandedHeight: Dp,
    collapsedHeight: Dp,
    onOffsetChanged: (Dp) -> Unit,
    lazyListState: LazyListState
): NestedScrollConnection = object : NestedScrollConnection {
    var height = expandedHeight

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val density = Resources.getSystem().displayMetrics.density
        val atTop = lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0
        if (available.y > 0 && !atTop) return Offset.Zero
        val newHeight = (height + (available.y / density).dp).coerceIn(collapsedHeight, expandedHeight)
        val consumed = (newHeight - height).value * density
        if (newHeight != height) {
            height = newHeight
            onOffsetChanged(newHeight)
        }
        return Offset(0f, consumed)
    }
}
