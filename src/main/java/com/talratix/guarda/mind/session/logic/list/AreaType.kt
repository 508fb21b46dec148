/*
 * Names the areas a mind session activity belongs to. They are parcelable, carry Gson names for
 * JSON, and use OTHER as the fallback.
 */
package com.talratix.guarda.mind.session.logic.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AreaType : Parcelable {
    @SerializedName("brain_break")
    BRAIN_BREAK,

    @SerializedName("move")
    MOVE,

    @SerializedName("sleep")
    SLEEP,

    @SerializedName("check_in")
    CHECK_IN,

    OTHER;

    companion object {
        /**
         * Matches on the constant name ignoring case, so "brain_break" gives BRAIN_BREAK. Null or
         * unmatched input gives default.
         */
        fun fromName(name: String?, default: AreaType = OTHER) = entries.find {
            it.name.equals(
                name,
                ignoreCase = true
            )
        } ?: default
    }
}
