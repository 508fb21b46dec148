package demographics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.selectorwheel.SelectorWheelBottomSheetState
import app.ui.composables.CustomClickableFormTextFieldState

internal fun demographicsItemContent(
    item: CustomClickableFormTextFieldState,
    content: @Composable () -> Unit,
    modifier: SelectorWheelBottomSheetState
): @Composable LazyItemScope.() -> Unit = {
    heightSelector(modifier, item, content)
}
