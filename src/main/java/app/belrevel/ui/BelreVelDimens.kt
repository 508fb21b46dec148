package app.belrevel.ui

import androidx.compose.ui.unit.dp

/** Sizes of the kit delivery status card: the timeline's checkpoints and the card's shadow. */
object BelreVelDimens {
    val checkpointIconSize = 20.dp
    val shadowRadius = 16.dp
    val shadowOffset = 4.dp
}

/** Sizes of the kit delivery status header. */
object HeaderDimens {
    val iconSize = 20.dp
}
