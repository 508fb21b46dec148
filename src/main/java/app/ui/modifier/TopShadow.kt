package app.ui.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/** A card's shadow above its rounded top edge, when [isVisible]. */
fun Modifier.topShadow(isVisible: Boolean, cornerSize: Dp): Modifier =
    if (isVisible) shadow(Dimens.toolbarElevation, RoundedCornerShape(topStart = cornerSize, topEnd = cornerSize)) else this
