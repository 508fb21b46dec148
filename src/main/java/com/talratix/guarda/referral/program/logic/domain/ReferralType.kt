/*
 * Names the referral kinds; each constant's Gson serialized name equals its value string, so JSON
 * and code use the same text, such as "multiple".
 */
package com.talratix.guarda.referral.program.logic.domain

import com.google.gson.annotations.SerializedName

enum class ReferralType(val value: String) {
    @SerializedName("multimode")
    MULTIMODE("multimode"),

    @SerializedName("family_invitation")
    FAMILY_INVITATION("family_invitation"),

    @SerializedName("multiple")
    MULTIPLE("multiple"),

    @SerializedName("member_invitation")
    MEMBER_INVITATION("member_invitation");

    companion object
}
