/*
 * Maps calendar and home-screen interactions to named analytics events and passes each one to the
 * injected tracker with a category and a one-entry parameter map. The two day-selection methods
 * sort the chosen day into past, current or future buckets by comparing it with the present
 * moment. The two onboarding-call methods forward their time string unchanged. Event names,
 * categories and parameter keys all come from the private constants in the companion object.
 */
package app.analytics3

import app.analytics6.AnalyticsTracker
import app.booking.slot.DateUtils2
import java.util.Date

class CalendarAnalytics(private val tracker: AnalyticsTracker) {

    fun trackMonthlyCalendarDaySelected(
        day: Date,
        isFuture: Boolean
    ) {
        // The branch order decides the bucket. The isFuture flag wins over both date checks, so a
        // flagged day is always reported as future_day_future_week, whatever its Date holds. Only
        // an unflagged day reaches the comparison with the current instant.
        val dayType = when {
            isFuture -> EVENT_PARAMETER_VALUE_FUTURE_DAY_FUTURE_WEEK
            day.after(Date()) -> EVENT_PARAMETER_VALUE_FUTURE_DAY_CURRENT_WEEK
            // Reached only when the day is not after now. Whatever fails this check falls through
            // to current_day.
            DateUtils2.isBeforeToday(day) -> EVENT_PARAMETER_VALUE_PAST_DAY
            else -> EVENT_PARAMETER_VALUE_CURRENT_DAY
        }

        val params = hashMapOf(
            EVENT_PARAMETER_DAY to dayType
        )

        tracker.logEventWithDefaults(
            eventName = EVENT_MONTHLY_CALENDAR_DAY_SELECTED,
            category = ELEMENT_CATEGORY_CALENDAR,
            data = params
        )
    }

    fun trackWeeklyCalendarDaySelected(
        day: Date
    ) {
        // This has the same order as the monthly check but no week flag, so every day after now is
        // reported as plain future_day.
        val dayType = when {
            day.after(Date()) -> EVENT_PARAMETER_VALUE_FUTURE_DAY
            DateUtils2.isBeforeToday(day) -> EVENT_PARAMETER_VALUE_PAST_DAY
            else -> EVENT_PARAMETER_VALUE_CURRENT_DAY
        }

        val params = hashMapOf(
            EVENT_PARAMETER_DAY to dayType
        )

        tracker.logEventWithDefaults(
            eventName = EVENT_WEEKLY_CALENDAR_DAY_SELECTED,
            category = ELEMENT_CATEGORY_CALENDAR,
            data = params
        )
    }

    fun trackJoinOnboardingCall(
        joinCallDateTime: String
    ) {
        // The string is passed through as given, with no parsing or formatting.
        val params = hashMapOf(
            EVENT_PARAMETER_JOIN_TIME to joinCallDateTime
        )

        tracker.logEventWithDefaults(
            eventName = EVENT_JOIN_ONBOARDING_CALL,
            category = ELEMENT_CATEGORY_HOME,
            data = params
        )
    }

    fun trackRescheduleOnboardingCall(
        rescheduleDateTime: String
    ) {
        val params = hashMapOf(
            EVENT_PARAMETER_RESCHEDULE_TIME to rescheduleDateTime
        )

        tracker.logEventWithDefaults(
            eventName = EVENT_RESCHEDULE_ONBOARDING_CALL,
            category = ELEMENT_CATEGORY_HOME,
            data = params
        )
    }

    /**
     * The parameter values are shared by the two day-selection methods. Only the monthly method
     * uses the two week-specific future values.
     */
    companion object {
        private const val EVENT_MONTHLY_CALENDAR_DAY_SELECTED = "MA_monthly_calendar_day_selected"
        private const val EVENT_WEEKLY_CALENDAR_DAY_SELECTED = "MA_weekly_calendar_day_selected"
        private const val EVENT_JOIN_ONBOARDING_CALL = "MA_join_onboarding_call"
        private const val EVENT_RESCHEDULE_ONBOARDING_CALL = "MA_reschedule_onboarding_call"
        private const val ELEMENT_CATEGORY_CALENDAR = "Calendar"
        private const val ELEMENT_CATEGORY_HOME = "Home"
        private const val EVENT_PARAMETER_DAY = "day"
        private const val EVENT_PARAMETER_VALUE_FUTURE_DAY_FUTURE_WEEK = "future_day_future_week"
        private const val EVENT_PARAMETER_VALUE_FUTURE_DAY_CURRENT_WEEK = "future_day_current_week"
        private const val EVENT_PARAMETER_VALUE_CURRENT_DAY = "current_day"
        private const val EVENT_PARAMETER_VALUE_FUTURE_DAY = "future_day"
        private const val EVENT_PARAMETER_VALUE_PAST_DAY = "past_day"
        private const val EVENT_PARAMETER_JOIN_TIME = "join_time"
        private const val EVENT_PARAMETER_RESCHEDULE_TIME = "reschedule_time"
    }
}
