package com.talratix.guarda.mind.session.logic.list

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AreaType : Parcelable {
    @b_2("brain_break")
    BRAIN_BREAK,

    @b_2("move")
    MOVE,

    @b_2("sleep")
    SLEEP,

    @b_2("check_in")
    CHECK_IN,

    OTHER;

    companion object {
        /**
         * This matches the constant name case-insensitively, not the annotation string. Null or
         * unknown names fall back to default.
         */
        fun fromName(name: String?, default: AreaType = OTHER) = entries.find {
            it.name.equals(
                name,
                ignoreCase = true
            )
        } ?: default
    }
}
