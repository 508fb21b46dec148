/*
 * Stacks a title and a TickSlider in a Column, framed by caller-chosen top and bottom spacers,
 * inside an animated visibility scope. The label text and its opacity are settled before layout,
 * so the title row is composed the same way whether or not a label is shown. Slider changes go
 * straight back to the caller.
 */
package app.compose.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import spacer.SpacerInRowColumn
import app.compose.screen.ThemeLocals.LocalAppTypography
import ticks.TickSlider

@Composable
fun AnimatedVisibilityScope.AnimatedLabel(
    labelResId: Int,
    topSpacing: Dp,
    textColor: Color,
    ticks: List<Int>,
    enabled: Boolean,
    onValueChange: (Int, Int?) -> Unit,
    bottomSpacing: Dp,
) {
    // -1 means no label: the text keeps its place but is fully transparent
    val (label, alpha) = if (labelResId != -1) {
        // stringResource reads the resource during composition, so any labelResId other than -1
        // must be a valid string id.
        stringResource(id = labelResId) to 1f
    } else {
        "" to 0f
    }
    Column {
        SpacerInRowColumn(modifier = Modifier.height(topSpacing))
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth().alpha(alpha),
            color = textColor,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.title,
        )
        SpacerInRowColumn(modifier = Modifier.height(labelSpacing))
        // The value and the optional step are forwarded unchanged to the caller's onValueChange.
        TickSlider(ticks = ticks, enabled = enabled, onValueChange = { value, step -> onValueChange(value, step) })
        SpacerInRowColumn(modifier = Modifier.height(bottomSpacing))
    }
}
