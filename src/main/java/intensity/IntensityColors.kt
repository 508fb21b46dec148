/*
 * Picks a theme color for an intensity level from the current app colors.
 */
package intensity

import app.compose.screen.ThemeLocals.LocalAppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.talratix.guarda.mind.session.logic.domain.IntensityLevel
import ui.empty.Intensity

/**
 * Reads LocalAppColors.current, so it must be called from composition; any value other than the
 * three named levels gets the no-data color.
 */
@Composable
fun Intensity.intensityColor(): Color = when (this) {
    IntensityLevel.RESTORE -> LocalAppColors.current.restoreColor
    IntensityLevel.MOOD_BOOST -> LocalAppColors.current.moodBoostColor
    IntensityLevel.RESILIENCE -> LocalAppColors.current.resilienceColor
    IntensityLevel.NO_DATA -> LocalAppColors.current.noDataColor
    else -> LocalAppColors.current.noDataColor
}
