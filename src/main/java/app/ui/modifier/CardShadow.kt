package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import app.ui.dimens11.Dimens

/**
 * The shadow of a card of [shape]: the raised card elevation while [elevated], else the resting
 * one. It goes before the card's clip so it is not cut off.
 */
fun Modifier.cardShadow(elevated: Boolean, shape: Shape): Modifier =
    shadow(if (elevated) Dimens.cardElevation else Dimens.elevation, shape, clip = false)
