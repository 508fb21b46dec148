package app.cbt.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the CBT session's rating screen: the five rating buttons, their icons and labels. */
object CbtSessionMsatDimens {
    val ratingButtonSize: Dp = 56.dp
    val ratingIconSize: Dp = 32.dp
    val ratingLabelWidth: Dp = 60.dp
}
