/*
 * Lays out an optional label and its value side by side, both in the theme's primary text colour.
 * A fixed label width lines up the values of stacked rows.
 */
package labels

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * A row of an optional [label] in a column [labelWidth] wide (bold when [isBold]), a [labelFontSize] gap, then
 * [value] in text [valueTextSize] tall.
 */
@Composable
fun LabeledContent(
    label: String?,
    value: AnnotatedString,
    labelWidth: Dp,
    labelFontSize: Dp,
    labelTextStyle: TextStyle,
    valueTextSize: Dp,
    isBold: Boolean,
) {
    Row {
        // With no label, the value starts at the row's left edge, with no label column and no gap.
        if (label != null) {
            // When not bold, a null fontWeight keeps the weight that labelTextStyle gives.
            Text(
                text = label,
                modifier = Modifier.width(labelWidth),
                color = LocalAppColors.current.textPrimary,
                style = labelTextStyle,
                fontWeight = if (isBold) FontWeight.Bold else null,
            )
            // labelFontSize sets the width of this gap, not any text size.
            Spacer(modifier = Modifier.width(labelFontSize))
        }
        // The value's Dp size becomes sp by its raw number, so 14.dp gives 14.sp and the value
        // text still follows the user's font scale.
        Text(text = value, color = LocalAppColors.current.textPrimary, fontSize = valueTextSize.value.sp)
    }
}
