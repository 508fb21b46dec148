package com.talratix.guarda.mind.session.logic.domain

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Contains the possible mind session activity status types.
 */
@Parcelize
enum class ActivityStatus : Parcelable {
    @b_2("completed")
    COMPLETED,

    @b_2("blocked")
    BLOCKED,

    @b_2("ready")
    READY,

    @b_2("invalid")
    INVALID;

    /**
     * The empty companion object lets other files add extension functions on
     * ActivityStatus.Companion.
     */
    companion object
}
