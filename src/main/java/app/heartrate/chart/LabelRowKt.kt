/*
 * Shows a list of text labels stacked top to bottom, in list order, each in caption style with a
 * theme color taken from the composition locals.
 */
package app.heartrate.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun LabelRow(modifier: Modifier, color: Color = LocalAppColors.current.labelText, labels: List<String>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list gives an empty Column, and a repeated string is drawn once for each time
        // it appears.
        for (label in labels) {
            Text(
                text = label,
                modifier = Modifier.wrapContentWidth(),
                color = color,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
