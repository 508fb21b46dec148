/*
 * Lists the calendar providers offered during setup, with the provider string, icon and label of
 * each.
 */
package com.talratix.guarda.mind.setup.logic.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talratix.guarda.R
import kotlinx.parcelize.Parcelize

/**
 * Enum class for the providers supported by the app (Google and Microsoft Calendars).
 */
@Parcelize
enum class CalendarProvider(val provider: String, var url: String? = null, @DrawableRes val iconRes: Int, @StringRes val textRes: Int) : Parcelable {
    /**
     * Neither entry sets url, so it starts as null; because it is a var on a single enum instance,
     * any value assigned later is seen by all code using that entry.
     */
    GOOGLE("google", iconRes = R.drawable.ic_calendar_google, textRes = R.string.mind_setup_google_calendar),
    OUTLOOK("microsoft", iconRes = R.drawable.ic_logo_outlook, textRes = R.string.mind_setup_outlook_calendar);

    companion object
}
