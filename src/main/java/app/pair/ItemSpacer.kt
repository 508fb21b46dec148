package app.pair

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adds one list item that is only empty space: the full width of the list and [spacing] high.
 * SpacerItemContent is the same item body in its compiled form.
 */
fun LazyListScope.itemSpacer(spacing: Dp) {
    item {
        Spacer(Modifier.fillParentMaxWidth().height(spacing))
    }
}
