/*
 * Draws a fixed-size tinted icon centred in a shaped, coloured box that can be tapped only when a
 * click handler is supplied.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Placeholder box: the image [imageId], sized [placeholderWidth] x [placeholderHeight] and tinted
 * with [textColor], centred on [backgroundColor] in [shape]. Clickable when [listener] is given.
 */
@Composable
fun currentWarmUp(
    modifier: Modifier = Modifier,
    placeholderHeight: Dp,
    placeholderWidth: Dp,
    textColor: Color,
    shape: Shape,
    backgroundColor: Color,
    imageId: Int,
    listener: (() -> Unit)? = null,
) {
    // With no listener an empty Modifier is chained, so the box gets no ripple and no click
    // semantics.
    val clickModifier = if (listener != null) Modifier.clickable(onClick = listener) else Modifier
    // Clipping comes before the background and the click, so both the fill and the ripple stay
    // inside the shape.
    Box(
        modifier.clip(shape).background(backgroundColor, shape).then(clickModifier),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.size(placeholderWidth, placeholderHeight),
            colorFilter = ColorFilter.tint(textColor)
        )
    }
}
