/*
 * Parcelable activity kinds; each constant passes the same string to its b_2 annotation and to
 * value, so a change must touch both.
 */
package com.talratix.guarda.mind.session.logic.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import w7.b_2

@Parcelize
internal enum class ActivityType(val value: String) : Parcelable {

    @b_2("media")
    MEDIA("media"),

    @b_2("timer")
    TIMER("timer"),

    @b_2("mood_recap")
    MOOD_RECAP("mood_recap"),
}
