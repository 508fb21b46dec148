package academy.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the academy intro: its first page's picture. */
object IntroDimens {
    val imageSize: Dp = 160.dp
}
