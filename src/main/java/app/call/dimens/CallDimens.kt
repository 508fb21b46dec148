package app.call.dimens

import androidx.compose.ui.unit.dp

/** The call screen's sizes: its banner's shadow and the space around the therapist's link. */
object CallDimens {
    val shadowOffsetY = 4.dp
    val shadowBlurRadius = 16.dp
    val hyperlinkPadding = 8.dp
}
