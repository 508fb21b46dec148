/*
 * Lists the kinds of referral program button, each read from its serialized JSON name by Gson and
 * parcelable for passing in bundles.
 */
package com.talratix.guarda.dashboard.profile.logic.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class ReferralProgramButtonType : Parcelable {

    @SerializedName("multimode")
    MULTI_MODE,

    @SerializedName("multiple")
    MULTIPLE,

    @SerializedName("member_invitation")
    COLLEAGUE

}
