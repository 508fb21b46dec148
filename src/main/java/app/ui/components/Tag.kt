/*
 * Shows text as a label whose background is a Brush, so the fill can be a gradient or a solid
 * colour.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A short label on a filled, shaped background, padded on its sides. */
@Composable
fun Tag(
    background: Brush,
    shape: Shape,
    horizontalPadding: Dp,
    text: String,
    textColor: Color,
    textStyle: TextStyle,
) {
    // The background precedes padding, so the fill extends under the horizontal padding. There is
    // no vertical padding, so the tag is one text line high.
    Text(
        text = text,
        modifier = Modifier.background(background, shape).padding(horizontal = horizontalPadding),
        color = textColor,
        style = textStyle,
    )
}
