package com.talratix.guarda.referral.program.logic.domain

import w7.b_2

enum class ReferralInformationType {
    /**
     * Each constant carries a string that differs from its name, so renaming a constant leaves
     * that string unchanged.
     */
    @b_2("multimode") FAMILY,
    @b_2("member_invitation") COLLEAGUE
}
