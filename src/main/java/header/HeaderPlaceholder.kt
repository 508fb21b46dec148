package header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import placeholder.PlaceholderBox
import shimmer.PlaceholderDimens
import spacing.Spacing

/**
 * The grey block that stands for a screen's header while it loads.
 */
@Composable
fun HeaderPlaceholder() {
    PlaceholderBox(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium),
        height = PlaceholderDimens.headerHeight,
    )
}
