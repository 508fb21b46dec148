/*
 * Fill colors for four selection-item states, plus content colors for default, pressed and
 * selected only.
 */
package app.selection

import androidx.compose.ui.graphics.Color

data class SelectionItemColors(
    val default: Color,
    val pressed: Color,
    val selected: Color,
    val disabled: Color,
    val defaultContent: Color,
    val pressedContent: Color,
    val selectedContent: Color
)
