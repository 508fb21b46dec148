package app.ui.dimens11

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the bottom sheets' own pieces; the gaps are the app's common ones from [Dimens]. */
object SheetDimens {
    val spacingSmall: Dp = Dimens.spacingSmall
    val illustrationSize: Dp = 120.dp
}
