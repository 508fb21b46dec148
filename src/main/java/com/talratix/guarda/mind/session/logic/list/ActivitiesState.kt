package com.talratix.guarda.mind.session.logic.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contains the possible configured mind session activities state type.
 */
@Parcelize
enum class ActivitiesState : Parcelable {
    /**
     * Each state is tagged with its snake_case string form.
     */
    @SerializedName("all_completed")
    ALL_COMPLETED,

    @SerializedName("none_completed")
    NONE_COMPLETED,

    @SerializedName("partially_completed")
    PARTIALLY_COMPLETED
}
