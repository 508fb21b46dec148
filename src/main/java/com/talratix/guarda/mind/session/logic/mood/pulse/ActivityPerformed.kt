/*
 * Marks whether an event starts or ends an activity, with Gson names for JSON.
 */
package com.talratix.guarda.mind.session.logic.mood.pulse

import com.google.gson.annotations.SerializedName

enum class ActivityPerformed {
    @SerializedName("start_activity")
    START_ACTIVITY,

    @SerializedName("end_activity")
    END_ACTIVITY;

    companion object
}
