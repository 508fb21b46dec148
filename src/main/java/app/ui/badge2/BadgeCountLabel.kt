/*
 * Renders one fixed-width badge cell: it gets a view model for the badge with the "home" argument
 * and passes it to BadgesScreen with item sizing. Both callbacks go through unchanged.
 */
package app.ui.badge2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.badges3.Badge
import app.badges6.BadgesScreen
import app.badges.ui.provideBadgesViewModel
import app.pair.testTagged
import app.ui.dimens11.Dimens
import app.ui.theme.shape.BadgeDimensions

@Composable
fun BadgeCountLabel(
    onShowBottomSheet: (Badge) -> Unit,
    labelFormat: String?,
    onShowErrorToast: () -> Unit,
    index: Int,
    badge: Badge
) {
    val modifier = Modifier
        .let { if (labelFormat != null) it.testTagged(String.format(labelFormat, index)) else it }
        .width(BadgeDimensions.itemWidth)

    val badgesViewModel = provideBadgesViewModel(badge, "home")

    BadgesScreen(
        modifier = modifier,
        viewModel = badgesViewModel,
        imageSize = BadgeDimensions.itemImageSize,
        paddingStart = Dimens.itemHorizontalPadding,
        paddingEnd = Dimens.itemHorizontalPadding,
        paddingBottom = Dimens.itemBottomPadding,
        onShowBottomSheet = onShowBottomSheet,
        onShowErrorToast = onShowErrorToast
    )
}
