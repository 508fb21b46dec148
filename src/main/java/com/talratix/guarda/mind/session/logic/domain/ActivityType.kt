/*
 * Defines the mind session activity types. Each type carries a string value, and Gson maps JSON
 * names onto the constants.
 */
package com.talratix.guarda.mind.session.logic.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contains the possible mind session activity types.
 */
@Parcelize
enum class ActivityType(val value: String) : Parcelable {
    @SerializedName("media")
    MEDIA("media"),

    @SerializedName("timer")
    TIMER("timer"),

    @SerializedName("mood_recap")
    MOOD_RECAP("mood_recap"),

    @SerializedName("form")
    FORM("form"),

    @SerializedName("phoenix")
    PHOENIX("phoenix"),

    @SerializedName("phoenix_mindfulness")
    PHOENIX_MINDFULNESS("phoenix_mindfulness"),

    @SerializedName("")
    INVALID("invalid");

    companion object {
        /**
         * Compares value with each constant's value, ignoring case, so "Timer" gives TIMER. Null
         * or unmatched input returns default, which is INVALID unless given.
         */
        fun fromValue(value: String?, default: ActivityType = INVALID): ActivityType {
            return entries.find { it.value.equals(value, true) } ?: default
        }
    }
}
