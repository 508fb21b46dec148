package app.ui.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the exercise list items. */
object ExerciseSizes {
    /** The icon in front of a one-line bodySmall label (IconText). */
    val iconSize: Dp = 16.dp
    /** An exercise row's picture (ExerciseItem). */
    val thumbnailSize: Dp = 56.dp
    /** The small icon beside an exercise row's interval label. */
    val smallIconSize: Dp = 12.dp
}
