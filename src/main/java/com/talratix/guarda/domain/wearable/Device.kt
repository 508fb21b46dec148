package com.talratix.guarda.domain.wearable

import android.os.Parcelable

import k9.b_2

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Device(
    @b_2("id") val id: String,
    @b_2("name") val name: String,
    @b_2("os") val os: OS,
) : Parcelable {

    // Only MOVE_WEAR devices have a type, derived from the name prefix.
    @IgnoredOnParcel
    val renleRelType: RenleRelType? =
        when (os) {
            // Recomputed from os and name on each construction, so it is not parceled; names
            // matching no BAND prefix fall back to MOVE.
            OS.MOVE_WEAR -> {
                if (RenleRelType.BAND.hasPrefix(name)) {
                    RenleRelType.BAND
                } else {
                    RenleRelType.MOVE
                }
            }
            else -> null
        }
}
