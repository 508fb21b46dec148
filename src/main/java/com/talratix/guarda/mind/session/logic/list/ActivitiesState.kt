package com.talratix.guarda.mind.session.logic.list

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Contains the possible configured mind session activities state type.
 */
@Parcelize
enum class ActivitiesState : Parcelable {
    /**
     * Each state is tagged with its snake_case string form.
     */
    @b_2("all_completed")
    ALL_COMPLETED,

    @b_2("none_completed")
    NONE_COMPLETED,

    @b_2("partially_completed")
    PARTIALLY_COMPLETED
}
