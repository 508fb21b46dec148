package app.ui.timer

import androidx.compose.ui.graphics.Color
import buttons.ButtonColors

/**
 * Color configuration for a timer.
 *
 * @property navigationBarDarkIcons Whether navigation bar should use dark icons
 * @property timerCircularProgressBackgroundColor Background color for timer circular progress
 * @property durationTextColor Text color for duration display
 * @property targetTextColor Text color for target display
 * @property pauseButtonColors Colors for pause button
 * @property stopButtonColors Colors for stop button
 */
data class TimerColorConfig(
    val navigationBarDarkIcons: Boolean,
    val timerCircularProgressBackgroundColor: Color,
    val durationTextColor: Color,
    val targetTextColor: Color,
    val pauseButtonColors: ButtonColors,
    val stopButtonColors: ButtonColors
)
