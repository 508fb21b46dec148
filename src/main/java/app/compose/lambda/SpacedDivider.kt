/*
 * Hosts a horizontally padded lazy column whose items are spaced by a fixed gap and whose content
 * comes from SpacedLazyListContent.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.ui.layout.LayoutDimens

@Composable
fun SpacedDivider(
    modifier: Modifier = Modifier,
    spacing: Dp = LayoutDimens.screenTopSpacing
) {
    // The content object is remembered per spacing, so it is rebuilt only when spacing changes,
    // not on every recomposition.
    LazyColumn(
        modifier = modifier.padding(horizontal = Dimens.sizeTen),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeTen),
        content = remember(spacing) { SpacedLazyListContent(spacing) }
    )
}
