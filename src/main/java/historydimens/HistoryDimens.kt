package historydimens

import androidx.compose.ui.unit.dp

/** Sizes of the exercise history's video card. */
object HistoryDimens {
    val thumbnailHeight = 180.dp
    val playIconSize = 48.dp
}
