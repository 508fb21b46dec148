package com.talratix.guarda.referral.program.logic.domain

import k9.b_2

/**
 * The annotation argument and value repeat the same string for each entry, so change both
 * together.
 */
enum class ReferralType(val value: String) {
    @b_2("multimode")
    MULTIMODE("multimode"),

    @b_2("family_invitation")
    FAMILY_INVITATION("family_invitation"),

    @b_2("multiple")
    MULTIPLE("multiple"),

    @b_2("member_invitation")
    MEMBER_INVITATION("member_invitation");

    companion object
}
