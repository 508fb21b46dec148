package app.ui.modifier

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens

/**
 * The shadow of a card of [shape]: the raised card elevation while [elevated], else the resting
 * one. It goes before the card's clip so it is not cut off.
 */
fun Modifier.cardShadow(elevated: Boolean, shape: Shape): Modifier =
    shadow(if (elevated) Dimens.cardElevation else Dimens.elevation, shape, clip = false)

/**
 * A soft shadow of [color] at [alpha] under a card whose corners round by [cornerRadius], spread
 * by [blurRadius] and moved down by [offsetY]. It goes before the card's clip.
 */
fun Modifier.cardShadow(color: Color, alpha: Float, cornerRadius: Dp, offsetY: Dp, blurRadius: Dp): Modifier =
    offset(y = offsetY).shadow(blurRadius, RoundedCornerShape(cornerRadius), clip = false,
        ambientColor = color.copy(alpha = alpha), spotColor = color.copy(alpha = alpha)).offset(y = -offsetY)

/** The same soft shadow under a block with square corners. */
fun Modifier.coloredShadow(color: Color, alpha: Float, offsetY: Dp, blurRadius: Dp): Modifier =
    cardShadow(color, alpha, 0.dp, offsetY, blurRadius)
