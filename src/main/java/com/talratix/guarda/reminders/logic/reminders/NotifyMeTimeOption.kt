/*
 * Lists reminder lead times, each pairing a string resource with seconds before the session; for
 * example, ONE_HOUR_BEFORE is 3600 and SESSION_TIME is zero.
 */
package com.talratix.guarda.reminders.logic.reminders

import androidx.annotation.StringRes

enum class NotifyMeTimeOption(@StringRes val optionRes: Int, val timeInSeconds: Int) {
    SESSION_TIME(2131966902, 0),
    TEN_MINUTES_BEFORE(2131966903, 60 * 10),
    THIRTY_MINUTES_BEFORE(2131966904, 60 * 30),
    ONE_HOUR_BEFORE(2131966905, 60 * 60),
    EIGHT_HOURS_BEFORE(2131966906, 60 * 60 * 8);

    companion object
}
