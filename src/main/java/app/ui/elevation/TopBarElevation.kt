package app.ui.elevation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * The top bar's elevation over a list: the toolbar elevation once the list has scrolled away from
 * its top, none while it is at the top.
 */
@Composable
fun rememberTopBarElevation(lazyListState: LazyListState): Dp {
    val elevation = remember(lazyListState) {
        derivedStateOf {
            val scrolled = lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
            if (scrolled) Dimens.toolbarElevation else Dimens.spacingNone
        }
    }
    return elevation.value
}
