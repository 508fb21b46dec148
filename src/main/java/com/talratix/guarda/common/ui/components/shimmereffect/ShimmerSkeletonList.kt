package com.talratix.guarda.common.ui.components.shimmereffect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/**
 * A list of itemCount placeholder items, laid out in the given orientation, shown while the real list loads.
 */
@Composable
fun ShimmerSkeletonList(
    modifier: Modifier = Modifier,
    itemCount: Int,
    orientation: SkeletonListOrientation,
    item: @Composable () -> Unit,
) {
    if (orientation == SkeletonListOrientation.HORIZONTAL) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM)) { repeat(itemCount) { item() } }
    } else {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(Dimens.spacingM)) { repeat(itemCount) { item() } }
    }
}
