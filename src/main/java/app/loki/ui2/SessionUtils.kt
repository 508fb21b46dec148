package app.loki.ui2

import androidx.compose.ui.graphics.Color
import colors.AppColors

/** Colours the survey's fields derive from the theme. */
object SessionUtils {
    /** The theme's tertiary colour at a quarter of its opacity (an option's indicator, a focused hint). */
    fun alpha25Tertiary(colors: AppColors): Color = colors.tertiary.copy(alpha = 0.25f)
}
