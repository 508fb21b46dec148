package sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the CBT intro: its header picture, its close button, its bullets and the care team's pictures. */
object IntroDimens {
    val headerImageHeight: Dp = 200.dp
    val iconButtonSize: Dp = 40.dp
    val iconSize: Dp = 16.dp
    val bulletSize: Dp = 6.dp
    val avatarSize: Dp = 48.dp
}
