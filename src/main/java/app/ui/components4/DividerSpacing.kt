/*
 * Wraps caller content in a Box and, when asked, overlays a small filled circle with a contrasting
 * ring at its top end corner. The top-level values give the circle's inset from the corner, its
 * ring thickness and its default diameter, all read as dp.
 */
package app.ui.components4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals

val verticalPadding = 2f
val borderWidth = 1f
val defaultSize = 9f

@Composable
fun BorderedBox(
    content: @Composable () -> Unit,
    showBorder: Boolean,
    borderColor: Color = ThemeLocals.current.indicatorBackground,
    size: Float = defaultSize
) {
    Box {
        content()
        // The ring is drawn at the full size, then the inner padding shrinks the fill, so with the
        // defaults a 9dp circle holds a 7dp fill inside a 1dp ring, inset 2dp from the top and end
        // edges.
        if (showBorder) {
            // Circular indicator in the top end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = verticalPadding.dp,
                        end = verticalPadding.dp,
                    )
                    .size(size.dp)
                    .border(borderWidth.dp, ThemeLocals.current.indicatorBorder, CircleShape)
                    .padding(borderWidth.dp)
                    .background(
                        color = borderColor,
                        shape = CircleShape
                    )
            )
        }
    }
}
