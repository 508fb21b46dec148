package com.talratix.guarda.mind.setup.logic.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Enum class that defines the possible statuses of calendar connections that correspond to the backend
 * JSON response property [status]
 */
@Parcelize
enum class CalendarConnectionStatus(val status: String) : Parcelable {
    /**
     * Possible position of the calendar - Google / Microsoft providers are correctly
     * connected
     */
    @SerializedName("active")
    ACTIVE("active"),

    /**
     * Possible position of the calendar - Google / Microsoft providers were rejected
     * to be connected
     */
    @SerializedName("rejected")
    REJECTED("rejected"),

    /**
     * Possible position of the calendar - Google / Microsoft providers connection
     * is no longer valid
     */
    @SerializedName("expired")
    EXPIRED("expired"),

    /**
     * Possible position of the calendar - Google / Microsoft providers are in an
     * unknown state
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");

    /**
     * The empty companion lets extension functions be declared as
     * CalendarConnectionStatus.something.
     */
    companion object
}
