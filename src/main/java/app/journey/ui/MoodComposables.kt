/*
 * Draws one step of a mood track: a horizontal line split into two equal-width segments, with a
 * bordered image label centred over it. MoodSessionLayout builds the line, places MoodLabel in the
 * middle of its Box, gives both the same colour and reports the label's measured size through
 * onSizeChanged. When selected is true, the line segments and the label all get the highlight
 * modifier.
 */
package app.journey.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.image.AsyncImage
import app.ui.modifier.highlight
import app.ui.resources.LocalMoodDimensions
import app.ui.resources.ScreenHelper

@Composable
fun MoodLabel(
    modifier: Modifier,
    selected: Boolean,
    color: Color,
    text: String
) {
    // Shift the label up by half its size so it sits centred on the track line.
    val offsetModifier = modifier.offset(y = -(LocalMoodDimensions.current.labelSize / 2) + ScreenHelper.defaultFlagA)
    // When selected, highlight is applied after the offset and before size, so it wraps the
    // label's fixed labelSize box. Unselected labels skip it.
    val sizedModifier = (if (selected) offsetModifier.highlight(ScreenHelper.defaultFlagB, null) else offsetModifier)
        .size(LocalMoodDimensions.current.labelSize)
    // The same width draws the border and pads the image inward, so the cropped image fills only
    // the area inside the border and does not cover it.
    val borderWidth = ScreenHelper.borderWidth
    // The text parameter is passed as the image URL, and the image gets the same radiusM shape as
    // its border.
    AsyncImage(
        modifier = sizedModifier
            .border(borderWidth, color, LocalShapes.current.radiusM)
            .padding(borderWidth),
        imageUrl = text,
        shape = LocalShapes.current.radiusM,
        contentScale = ContentScale.Crop,
        placeholder = { MoodLabelPlaceholder() },
    )
}

@Composable
fun MoodSessionLayout(
    modifier: Modifier,
    selected: Boolean,
    enabled: Boolean,
    color: Color,
    background: Color = LocalColors.current.dividerBackground,
    text: String,
    onSizeChanged: (IntSize) -> Unit
) {
    Box(modifier) {
        // Each branch emits exactly two weight(1f) dividers, so each divider takes half the row.
        // For a 300 px row, the coloured half spans 150 to 300 when enabled and 0 to 150
        // otherwise.
        Row(Modifier.align(Alignment.TopCenter).fillMaxWidth()) {
            // The background segment comes before the coloured one when enabled, after it otherwise.
            if (enabled) {
                val leadingModifier = Modifier.weight(1f)
                HorizontalDivider(
                    modifier = if (selected) leadingModifier.highlight(ScreenHelper.defaultFlagB, null) else leadingModifier,
                    thickness = ScreenHelper.dividerThickness,
                    color = background,
                )
            }
            val trackModifier = Modifier.weight(1f)
            val thickness = ScreenHelper.dividerThickness
            HorizontalDivider(
                modifier = if (selected) trackModifier.highlight(ScreenHelper.defaultFlagB, null) else trackModifier,
                thickness = thickness,
                color = color,
            )
            if (!enabled) {
                val trailingModifier = Modifier.weight(1f)
                HorizontalDivider(
                    modifier = if (selected) trailingModifier.highlight(ScreenHelper.defaultFlagB, null) else trailingModifier,
                    thickness = thickness,
                    color = background,
                )
            }
        }
        // onSizeChanged reports the label's laid-out size in pixels after the first layout and
        // again on each later change.
        MoodLabel(
            modifier = Modifier.onSizeChanged { onSizeChanged(it) }.align(Alignment.Center),
            selected = selected,
            color = color,
            text = text,
        )
    }
}
