/*
 * Builds a full-width column with a vertical gradient box filling the space above an optional
 * centered label. The label is read from a string resource and animates in and out depending on
 * whether an id is given.
 */
package app.ui.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals

@Composable
fun ColoredBox(modifier: Modifier, color: Color) {
    // Fill the width and paint a vertical gradient from the theme color to the given color
    val sizedModifier = modifier.fillMaxWidth()
    // The gradient starts at the theme's gradientStart color at the top and ends at the given
    // color at the bottom.
    val brush = Brush.verticalGradient(listOf(ThemeLocals.colors.current.gradientStart, color))
    Box(sizedModifier.background(brush))
}

@Composable
fun ResourceLabel(
    modifier: Modifier = Modifier,
    stringId: Int?,
    color: Color = ThemeLocals.colors.current.gradientEnd
) {
    // A null id maps to an empty string, because stringResource cannot be called without an id;
    // that text is not shown while the id is null.
    val stringRes = if (stringId != null) {
        stringResource(stringId)
    } else {
        ""
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 makes the gradient box take all the column height that the label leaves over,
        // so the box grows as the label slides out.
        ColoredBox(Modifier.weight(1f), color)

        // The label is only shown when a string resource is given
        AnimatedVisibility(visible = stringId != null) {
            Text(text = stringRes)
        }
    }
}
