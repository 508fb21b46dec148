/*
 * Draws one piece of text centered inside a box of fixed height, with optional shaped background,
 * horizontal padding, and a line limit and overflow mode set by the caller.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * The default shape rounds only the top-start and bottom-start corners by the small spacing, and
 * with maxLines left at Int.MAX_VALUE no line limit applies.
 */
@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    backgroundColor: Color?,
    shape: Shape = RoundedCornerShape(topStart = Dimens.spacingSmall, bottomStart = Dimens.spacingSmall),
    start: Dp = Dimens.textBlockPaddingStart,
    end: Dp = Dimens.textBlockPaddingEnd,
    text: String,
    color: Color,
    textStyle: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    height: Dp = Dimens.textBlockHeight,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // The background is applied before padding, so it also fills the padded area; a null color
    // leaves the modifier untouched instead of drawing any fill.
    Box(
        modifier = (if (backgroundColor != null) modifier.background(backgroundColor, shape) else modifier)
            .padding(start = start, end = end)
            .height(height),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            style = textStyle,
            maxLines = maxLines,
            overflow = overflow
        )
    }
}
