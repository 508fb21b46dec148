package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** A round button of [size] in [backgroundColor], its icon [iconRes] of [iconSize] tinted [tint]; the caller's modifier takes the click. */
@Composable
fun RoundIconButton(modifier: Modifier, backgroundColor: Color, shape: Shape, size: Dp, iconRes: Int, iconSize: Dp, tint: Color) {
    Box(modifier = modifier.size(size).background(backgroundColor, shape), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(tint))
    }
}
