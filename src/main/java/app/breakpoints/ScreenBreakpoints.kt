package app.breakpoints

import androidx.compose.ui.unit.dp

/** Screen sizes the layouts change at: at or below [compactHeight] a screen is short (the window size classes' compact height). */
object ScreenBreakpoints {
    val compactHeight = 480.dp
}
