/*
 * Gson maps the JSON values multimode and member_invitation onto these two referral kinds.
 */
package com.talratix.guarda.referral.program.logic.domain

import com.google.gson.annotations.SerializedName

enum class ReferralInformationType {
    @SerializedName("multimode") FAMILY,
    @SerializedName("member_invitation") COLLEAGUE
}
