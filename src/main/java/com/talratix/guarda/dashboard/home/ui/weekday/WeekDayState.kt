/*
 * Describes how one day cell of a week strip is drawn, keyed by whether the day is today, selected
 * or another day and by its session outcome. Each constant carries color resource IDs for the cell
 * border, fill, weekday initial and day number, plus whether a dot shows and whether all sessions
 * were performed. The two composable functions turn the same constant into dot fill and dot border
 * colors from LocalAppColors, adjusting some selected-day colors by the member's unit.
 */
package com.talratix.guarda.dashboard.home.ui.weekday

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.camera.CameraUtils

import com.talratix.guarda.dashboard.R
import com.talratix.guarda.domain.member.MemberUnitType

import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * The four color fields are Android color resource IDs, not Color values, so they must be resolved
 * before drawing. isDotVisible defaults to true and allSessionsPerformed to false, and only the
 * three all-sessions constants set the latter. The two cell fields are var, so assigning one
 * changes it for every cell that uses that constant.
 */
enum class WeekDayState(
    var weekDayCellBorderColor: Int,
    var weekDayCellBackgroundColor: Int,
    val weekDayInitialColor: Int,
    val dayOfMonthColor: Int,
    val isDotVisible: Boolean = true,
    val allSessionsPerformed: Boolean = false,
) {
    /**
     * Current-day constants share a primary_button border on a dark_bg fill. They differ only in
     * dot colors, dot visibility or day-number color.
     */
    CURRENT_DAY_WITH_NO_SESSION(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
    ),
    CURRENT_DAY_WITH_SESSION_COMPLETED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
    ),
    CURRENT_DAY_WITH_SESSION_SCHEDULED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
    ),
    /**
     * The dot is hidden here, and neither dot function lists this constant, so both return
     * defaultDot.
     */
    CURRENT_DAY_WITH_ALL_SESSIONS_DONE(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
        isDotVisible = false,
        allSessionsPerformed = true
    ),
    /**
     * Default days use dark_bg for both border and fill, so no border ring stands out, unlike the
     * current day.
     */
    DEFAULT_DAY_WITH_NO_SESSION(
        weekDayCellBorderColor = R.color.dark_bg,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
    ),
    DEFAULT_DAY_WITH_SESSION_COMPLETED(
        weekDayCellBorderColor = R.color.dark_bg,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
    ),
    /**
     * Missed days dim the day number to placeholders_and_borders_10 instead of backgrounds, as
     * CURRENT_DAY_WITH_SESSION_MISSED does.
     */
    DEFAULT_DAY_WITH_SESSION_MISSED(
        weekDayCellBorderColor = R.color.dark_bg,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.placeholders_and_borders_10,
    ),
    DEFAULT_DAY_WITH_SESSION_SCHEDULED(
        weekDayCellBorderColor = R.color.dark_bg,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
    ),
    DEFAULT_DAY_WITH_ALL_SESSIONS_PERFORMED(
        weekDayCellBorderColor = R.color.dark_bg,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
        isDotVisible = false,
        allSessionsPerformed = true
    ),
    /**
     * Selected days fill and border with primary_button and draw both texts in selected_day_text.
     * Only dot colors and the two flags tell these constants apart.
     */
    SELECTED_DAY_WITH_NO_SESSION(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.primary_button,
        weekDayInitialColor = R.color.selected_day_text,
        dayOfMonthColor = R.color.selected_day_text,
    ),
    SELECTED_DAY_WITH_SESSION_COMPLETED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.primary_button,
        weekDayInitialColor = R.color.selected_day_text,
        dayOfMonthColor = R.color.selected_day_text,
    ),
    SELECTED_DAY_WITH_SESSION_MISSED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.primary_button,
        weekDayInitialColor = R.color.selected_day_text,
        dayOfMonthColor = R.color.selected_day_text,
    ),
    SELECTED_DAY_WITH_SESSION_SCHEDULED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.primary_button,
        weekDayInitialColor = R.color.selected_day_text,
        dayOfMonthColor = R.color.selected_day_text,
    ),
    SELECTED_DAY_WITH_ALL_SESSION_PERFORMED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.primary_button,
        weekDayInitialColor = R.color.selected_day_text,
        dayOfMonthColor = R.color.selected_day_text,
        isDotVisible = false,
        allSessionsPerformed = true
    ),
    /**
     * Hides the dot but leaves allSessionsPerformed false, unlike the all-sessions constants. Both
     * dot functions give it defaultDot.
     */
    DEFAULT_DAY_WITH_SESSION_NOT_DONE(
        weekDayCellBorderColor = R.color.dark_bg,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
        isDotVisible = false,
    ),
    CURRENT_DAY_WITH_SESSION_NOT_DONE(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.backgrounds,
        isDotVisible = false
    ),
    CURRENT_DAY_WITH_SESSION_MISSED(
        weekDayCellBorderColor = R.color.primary_button,
        weekDayCellBackgroundColor = R.color.dark_bg,
        weekDayInitialColor = R.color.placeholders_and_borders_10,
        dayOfMonthColor = R.color.placeholders_and_borders_10,
    );

    /**
     * Reads LocalAppColors.current, so it must run during composition. currentUnit only matters
     * for the selected missed and selected scheduled states. Every unlisted state gets defaultDot,
     * including the no-session, all-sessions and not-done states.
     */
    @Composable
    fun getDotBackgroundColor(currentUnit: MemberUnitType): Color {
        return when (this) {
            CURRENT_DAY_WITH_SESSION_COMPLETED,
            DEFAULT_DAY_WITH_SESSION_COMPLETED ->
                LocalAppColors.current.accentGreen

            CURRENT_DAY_WITH_SESSION_SCHEDULED,
            DEFAULT_DAY_WITH_SESSION_SCHEDULED ->
                LocalAppColors.current.scheduledDot

            DEFAULT_DAY_WITH_SESSION_MISSED,
            CURRENT_DAY_WITH_SESSION_MISSED ->
                LocalAppColors.current.missedDot

            SELECTED_DAY_WITH_SESSION_COMPLETED ->
                LocalAppColors.current.selectedCompleted

            SELECTED_DAY_WITH_SESSION_MISSED -> {
                if (CameraUtils.isMindUnit(currentUnit))
                    LocalAppColors.current.selectedMissedMind
                else LocalAppColors.current.selectedMissed
            }
            // Example: with CameraUtils.isMindUnit(currentUnit) true the fill is
            // selectedScheduledMind; with it false the fill is accentGreen.
            SELECTED_DAY_WITH_SESSION_SCHEDULED -> {
                if (CameraUtils.isMindUnit(currentUnit))
                    LocalAppColors.current.selectedScheduledMind
                else LocalAppColors.current.accentGreen
            }
            else ->
                LocalAppColors.current.defaultDot
        }
    }

    /**
     * For completed and missed states this mirrors the fill mapping, which gives a solid dot.
     * Scheduled current and default days instead get an accentGreen ring around a scheduledDot
     * fill.
     */
    @Composable
    fun getDotBorderColor(currentUnit: MemberUnitType): Color {
        return when (this) {
            CURRENT_DAY_WITH_SESSION_COMPLETED,
            DEFAULT_DAY_WITH_SESSION_COMPLETED ->
                LocalAppColors.current.accentGreen

            CURRENT_DAY_WITH_SESSION_SCHEDULED,
            DEFAULT_DAY_WITH_SESSION_SCHEDULED ->
                LocalAppColors.current.accentGreen

            DEFAULT_DAY_WITH_SESSION_MISSED,
            CURRENT_DAY_WITH_SESSION_MISSED ->
                LocalAppColors.current.missedDot

            SELECTED_DAY_WITH_SESSION_COMPLETED ->
                LocalAppColors.current.selectedCompleted

            SELECTED_DAY_WITH_SESSION_MISSED -> {
                if (CameraUtils.isMindUnit(currentUnit))
                    LocalAppColors.current.selectedMissedMind
                else LocalAppColors.current.selectedMissed
            }
            // The border here is selectedCompleted whatever the unit is, so currentUnit changes
            // the border only for SELECTED_DAY_WITH_SESSION_MISSED.
            SELECTED_DAY_WITH_SESSION_SCHEDULED ->
                LocalAppColors.current.selectedCompleted

            else ->
                LocalAppColors.current.defaultDot
        }
    }
}
