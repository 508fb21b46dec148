/*
 * Holds a tag chip's background color and the color shared by its text and icon tint.
 */
package app.ui.tag

import androidx.compose.ui.graphics.Color

class TagColors(
    val backgroundColor: Color,
    val contentColor: Color
)
