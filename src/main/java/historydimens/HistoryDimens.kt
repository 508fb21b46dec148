package historydimens

import androidx.compose.ui.unit.dp

/** Sizes of the exercise history's video card and of the upcoming session summary's placeholder. */
object HistoryDimens {
    val thumbnailHeight = 180.dp
    val playIconSize = 48.dp
    val summaryPlaceholderHeight = 160.dp
}
