package app.ui.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * Follows the vertical scroll of the content below a top bar through [nestedScrollConnection]:
 * [elevation] is the toolbar's elevation once the content has scrolled away from its top, and
 * none while it is at the top.
 */
class ElevationScrollState {
    // How far the content is scrolled from its top, in px (never below zero).
    private val scrolled = mutableFloatStateOf(0f)

    val elevation: State<Dp> = derivedStateOf {
        if (scrolled.floatValue > 0f) Dimens.toolbarElevation else Dimens.spacingNone
    }

    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Content scrolled down moves by a negative y.
            scrolled.floatValue = (scrolled.floatValue - consumed.y).coerceAtLeast(0f)
            if (available.y > 0f) scrolled.floatValue = 0f
            return Offset.Zero
        }
    }
}

/** A new state for each [key] (the content the bar sits over), so new content starts flat. */
@Composable
fun rememberElevationScrollState(key: Any?): ElevationScrollState = remember(key) { ElevationScrollState() }
