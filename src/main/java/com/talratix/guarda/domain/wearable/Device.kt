/*
 * Describes a paired wearable read from JSON fields and derives its model type from the device
 * name.
 */
package com.talratix.guarda.domain.wearable

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Device(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("os") val os: OS,
) : Parcelable {

    // Only MOVE_WEAR devices have a type, derived from the name prefix.
    @IgnoredOnParcel
    val renleRelType: RenleRelType? =
        when (os) {
            OS.MOVE_WEAR -> {
                // BAND is tested first, so any other MOVE_WEAR name falls to MOVE, even one with
                // no known prefix.
                if (RenleRelType.BAND.hasPrefix(name)) {
                    RenleRelType.BAND
                } else {
                    RenleRelType.MOVE
                }
            }
            else -> null
        }
}
