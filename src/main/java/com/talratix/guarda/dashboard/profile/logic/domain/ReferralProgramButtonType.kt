package com.talratix.guarda.dashboard.profile.logic.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import w7.b_2

@Parcelize
enum class ReferralProgramButtonType : Parcelable {

    @b_2("multimode")
    MULTI_MODE,

    @b_2("multiple")
    MULTIPLE,

    @b_2("member_invitation")
    COLLEAGUE

}
