package app.session.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of a Bloom session's details: its progress ring and its metrics. */
object SessionDimens {
    val progressSize: Dp = 160.dp
    val progressStrokeWidth: Dp = 12.dp
    val metricLabelSpacing: Dp = 4.dp
}
