/*
 * Chooses a font size at which a single line of text fits the width of the enclosing
 * BoxWithConstraints, then draws it. Each candidate size is measured with TextSizeMeasurer and its
 * maxIntrinsicWidth, the unwrapped single-line width in pixels, is compared against maxWidth
 * converted to pixels.
 */
package app.ui.text

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun BoxWithConstraintsScope.AutoSizeTextContent(
    textStyle: TextStyle,
    minFontSize: TextUnit,
    text: String,
    color: Color
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    var fontSize = textStyle.fontSize
    var measured = TextSizeMeasurer(text, textStyle, fontSize, density, context)
    // Shrink the font in 10% steps until the text fits into the available width
    while (measured.maxIntrinsicWidth > with(density) { maxWidth.toPx() }) {
        // Each pass keeps 90% of the previous size, so 20sp becomes 18sp, then 16.2sp and so on;
        // the loop ignores minFontSize and may go below it.
        fontSize *= 0.9f
        measured = TextSizeMeasurer(text, textStyle, fontSize, density, context)
    }
    // Never go below the minimum font size
    val finalSize = if (fontSize.value < minFontSize.value) minFontSize else fontSize
    // When clamped to minFontSize the text can still be wider than the box, so the single line is
    // cut with an ellipsis.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle.copy(fontSize = finalSize)
    )
}
