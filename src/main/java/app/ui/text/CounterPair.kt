/*
 * Renders an integer followed by a percent sign in one row; both parts share one color but each
 * takes its own text style.
 */
package app.ui.text

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun CounterPair(
    modifier: Modifier = Modifier,

    countValue: Int,

    color: Color,
    countStyle: TextStyle,
    suffixStyle: TextStyle,
) {
    Row(
        modifier = modifier
    ) {
        // Both texts align by baseline, so a larger count and a smaller suffix still sit on one
        // text line.
        Text(
            text = countValue.toString(),
            modifier = Modifier.alignByBaseline(),
            color = color,
            style = countStyle
        )
        Text(
            text = "%",
            modifier = Modifier.alignByBaseline(),
            color = color,
            style = suffixStyle
        )
    }
}
