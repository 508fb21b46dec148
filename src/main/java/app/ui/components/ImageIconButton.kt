/*
 * Draws a drawable as a tappable image, with an optional colour filter.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * A tappable icon: the drawable [iconRes] at [size], tinted by [colorFilter]; a tap calls [onClick].
 */
@Composable
fun ImageIconButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    size: Dp,
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit,
) {
    // clickable comes before size, so any padding the caller puts in modifier lies outside the tap
    // area. The null contentDescription gives screen readers no label.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        colorFilter = colorFilter,
        modifier = modifier.clickable(onClick = onClick).size(size),
    )
}
