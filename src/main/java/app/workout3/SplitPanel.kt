/*
 * Fills the screen with the background colour, leaves the top half empty and paints the bottom
 * half with two stacked gradients. Neither stop position can change at run time, so the panel
 * always looks the same for a given theme.
 */
package app.workout3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import app.compose.screen.ThemeLocals.LocalColors

@Composable
fun SplitPanel() {
    // These are colour stop fractions: colours change between 0 and 0.5, and from 0.5 to the end
    // the second colour holds.
    val progressStart = 0.5f
    val progress = 0f
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(LocalColors.current.background, RectangleShape),
    ) {
        // Equal weights split the height in two, so an 800 px column gives 400 px of empty space
        // above 400 px of gradient.
        Spacer(modifier = Modifier.weight(1f))
        // In the diagonal brush below, Compose replaces the infinite offsets with the box's own
        // width and height.
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier.weight(1f),
        ) {
            // Diagonal gradient from the bottom-left corner
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        Brush.linearGradient(
                            progress to LocalColors.current.gradientStart,
                            progressStart to LocalColors.current.gradientCenter,
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f),
                        )
                    ),
            )
            // Drawn after the diagonal box and just as large, this vertical gradient covers it, so
            // the diagonal shows only where these colours are translucent.
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        Brush.verticalGradient(
                            progress to LocalColors.current.background,
                            progressStart to LocalColors.current.gradientEnd,
                        )
                    ),
            )
        }
    }
}
