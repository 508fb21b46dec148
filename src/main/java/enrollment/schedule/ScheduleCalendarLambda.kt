/*
 * Draws a language icon through a function with a (Boolean, item, Composer, Int) shape, so it can
 * be passed where such a lambda is expected. The icon comes from calendarState.
 */
package enrollment.schedule

import androidx.compose.runtime.Composer
import app.compose.screen.ThemeLocals
import app.schedule2.ScheduleSlotLanguage
import app.ui.image.AsyncImageWithBackground
import app.ui.palette.Colors

class ScheduleCalendarLambda(
    private val calendarState: ScheduleSlotLanguage,
    private val timeOffsetMillis: Long,
) : (Boolean, ScheduleSlotLanguage, Composer, Int) -> Unit {
    override fun invoke(
        selected: Boolean,
        item: ScheduleSlotLanguage,
        composer: Composer,
        changed: Int
    ) {
        // The selected flag and the item argument are not read; timeOffsetMillis goes to
        // imageFilter, and weekLabelLambda is passed as fallbackContent.
        AsyncImageWithBackground(
            containerHeight = null,
            imageUrl = calendarState.iconUrl,
            padding = 0,
            containerBackground = Colors.surface,
            imageTint = Colors.onSurface,
            radius = ThemeLocals.radii.current.radiusM,
            durationMillis = 0L,
            progress = ThemeLocals.colors.current.background,
            imageFilter = timeOffsetMillis,
            onSuccess = null,
            onError = null,
            fallbackContent = CalendarComposables.weekLabelLambda,
            alphaMultiplier = null
        )
    }
}
