/*
 * Report action kinds, each mapped by Gson to a lowercase JSON name and parcelable for Android
 * bundles.
 */
package com.talratix.guarda.weekly.progress.report.logic.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SyteNixActionType : Parcelable {
    @SerializedName("renravo")
    RENRAVO,

    @SerializedName("referral")
    REFERRAL,

    @SerializedName("share_testimonial")
    SHARE_TESTIMONIAL,

    @SerializedName("rate_experience")
    RATE_EXPERIENCE
}
