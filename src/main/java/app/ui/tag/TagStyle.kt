/*
 * Groups a tag chip's height (taken from size), its shape for background and clipping, and its
 * text style.
 */
package app.ui.tag

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize

class TagStyle(
    val size: DpSize,
    val shape: Shape,
    val textStyle: TextStyle
)
