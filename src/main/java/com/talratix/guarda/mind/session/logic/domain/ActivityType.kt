package com.talratix.guarda.mind.session.logic.domain

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Contains the possible mind session activity types.
 */
@Parcelize
enum class ActivityType(val value: String) : Parcelable {
    @b_2("media")
    MEDIA("media"),

    @b_2("timer")
    TIMER("timer"),

    @b_2("mood_recap")
    MOOD_RECAP("mood_recap"),

    @b_2("form")
    FORM("form"),

    @b_2("phoenix")
    PHOENIX("phoenix"),

    @b_2("phoenix_mindfulness")
    PHOENIX_MINDFULNESS("phoenix_mindfulness"),

    @b_2("")
    INVALID("invalid");

    companion object {
        /**
         * Matching on value ignores case. Null or unmatched input returns default, which is
         * INVALID unless the caller overrides it.
         */
        fun fromValue(value: String?, default: ActivityType = INVALID): ActivityType {
            return entries.find { it.value.equals(value, true) } ?: default
        }
    }
}
