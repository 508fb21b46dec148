/*
 * Background brush and foreground tint shared by a tag chip.
 */
package activitycard.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class TagStyle(val background: Brush, val tint: Color)
