package app.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the home tab's cards (the therapist card, the program status card and the get-started
 * cards). The code names them only; the values are plain choices on the app's 4 dp grid.
 */
object HomeDimens {
    val avatarSize: Dp = 48.dp
    val cardEndPadding: Dp = 16.dp
    val chatButtonSize: Dp = 40.dp
    val chatIconSize: Dp = 24.dp
    val textSpacing: Dp = 4.dp
    val shimmerHeight: Dp = 80.dp
    val programImageSize: Dp = 56.dp
    val progressWidth: Dp = 48.dp
    val progressHeight: Dp = 4.dp
    val progressCornerRadius: Dp = 2.dp
    val skeletonTitleHeight: Dp = 24.dp
    val skeletonSubtitleHeight: Dp = 16.dp
    val placeholderCardHeight: Dp = 120.dp
    val placeholderRowHeight: Dp = 24.dp
    val placeholderFooterHeight: Dp = 40.dp
    val cardShadowOffset: Dp = 2.dp
    val cardShadowBlur: Dp = 8.dp
    val cardImageWidth: Dp = 96.dp
    val cardImageBorderWidth: Dp = 1.dp
}

/**
 * Sizes of the home's pending-action cards (the code names them only; plain values on the same
 * grid): the card's shadow blur, the action icon and its inner padding, the title's least height
 * and the loading card's height.
 */
object HomeCardDimens {
    val shadowBlur: Dp = 8.dp
    val iconSize: Dp = 40.dp
    val iconPadding: Dp = 8.dp
    val titleMinHeight: Dp = 24.dp
    val loadingHeight: Dp = 96.dp
}
