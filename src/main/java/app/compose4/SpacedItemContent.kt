/*
 * Places the count label in a lazy item, adding horizontal and bottom outer padding around the
 * label's own inner padding.
 */
package app.compose4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

@Composable
fun LazyItemScope.SpacedItemContent(count: Int) {
    CountLabelWithIcon(Modifier.padding(horizontal = Dimens.sizeEight).padding(bottom = Dimens.spacingTinyAlias), count)
}
