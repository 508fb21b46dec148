/*
 * Maps each session statistic kind to an icon drawable and, through the theme's colors, to a
 * background color. The eight entries are paired so that each of the four theme colors is shared
 * by exactly two kinds, and TOTAL_TIME and MOVE_TOTAL_TIME share one icon but get different
 * colors.
 */
package com.talratix.guarda.weekly.progress.report.ui.sessions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.R as uiR

enum class SyteNixSessionType(val sessionImageRes: Int) {
    SESSION_COMPLETED(uiR.drawable.ic_completed_session),
    TOTAL_TIME(uiR.drawable.ic_timer),
    MOVE_TOTAL_TIME(uiR.drawable.ic_timer),
    AVERAGE_PERFORMANCE(uiR.drawable.ic_popular),
    STARS_EARNED(uiR.drawable.ic_stars),
    ACTIVITIES_COMPLETED(uiR.drawable.ic_activities),
    DAYS_OF_ACTIVITY(uiR.drawable.ic_calendar),
    NUMBER_OF_STEPS(uiR.drawable.ic_stairs);

    @Composable
    fun getBackgroundColor(): Color =
        when(this) {
            SESSION_COMPLETED, ACTIVITIES_COMPLETED -> LocalAppColors.current.completedColor
            TOTAL_TIME, DAYS_OF_ACTIVITY -> LocalAppColors.current.timeColor
            MOVE_TOTAL_TIME, AVERAGE_PERFORMANCE -> LocalAppColors.current.performanceColor
            STARS_EARNED, NUMBER_OF_STEPS -> LocalAppColors.current.starsColor
        }
}
