/*
 * Adds a drawBehind step that runs CornerShadowDrawer with the given color.
 */
package app.ui.components4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

fun Modifier.drawRectWithCircleBottom(color: Color) = then(Modifier.drawBehind(CornerShadowDrawer(color)))
