package progressbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the camera session's progress bar (SessionOverlayKt.ProgressOverlay). */
object ProgressBarDimens {
    val height: Dp = 4.dp
}
