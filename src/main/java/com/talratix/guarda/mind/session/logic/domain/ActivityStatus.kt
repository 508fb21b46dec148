/*
 * Lists the mind session activity statuses. They are parcelable so they can be passed between
 * Android components, and Gson maps the lowercase JSON strings onto the constants.
 */
package com.talratix.guarda.mind.session.logic.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contains the possible mind session activity status types.
 */
@Parcelize
enum class ActivityStatus : Parcelable {
    @SerializedName("completed")
    COMPLETED,

    @SerializedName("blocked")
    BLOCKED,

    @SerializedName("ready")
    READY,

    @SerializedName("invalid")
    INVALID;

    companion object
}
