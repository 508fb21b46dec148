/*
 * Holds four groups of conditions, parsed by Gson from the JSON keys "skip", "enabled",
 * "disable_answer" and "hide_answer", and carries them through an Android Parcel. writeToParcel
 * writes the groups in that fixed order, and createFromParcel reads them back in the same order.
 * Each item is written and read by MinoLiaConditionItemResponse itself, and the sizes written
 * before each list tell the reader how many items to rebuild.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaConditionResponse(
    @field:SerializedName("skip")
    val skip: List<List<MinoLiaConditionItemResponse>>,
    @field:SerializedName("enabled")
    val enabled: List<List<MinoLiaConditionItemResponse>>,
    @field:SerializedName("disable_answer")
    val disableAnswer: List<List<MinoLiaConditionItemResponse>>,
    @field:SerializedName("hide_answer")
    val hideAnswer: List<List<MinoLiaConditionItemResponse>>
) : Parcelable {

    override fun describeContents(): Int = 0

    // Each outer list is written as its size, then every inner list as its size followed by its items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: skip = [[a, b], []] is written as 2, then 2 followed by a's and b's data, then
        // 0 for the empty inner list.
        parcel.writeInt(skip.size)
        for (group in skip) {
            parcel.writeInt(group.size)
            for (item in group) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(enabled.size)
        for (group in enabled) {
            parcel.writeInt(group.size)
            for (item in group) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(disableAnswer.size)
        for (group in disableAnswer) {
            parcel.writeInt(group.size)
            for (item in group) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(hideAnswer.size)
        for (group in hideAnswer) {
            parcel.writeInt(group.size)
            for (item in group) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaConditionResponse> {
        /**
         * Kotlin evaluates named arguments in the order they are written, and List(n) builds its
         * elements by index. This makes the reads follow the write order exactly, so reordering
         * either side would read item data as counts.
         */
        override fun createFromParcel(parcel: Parcel): MinoLiaConditionResponse {
            return MinoLiaConditionResponse(
                skip = List(parcel.readInt()) { List(parcel.readInt()) { MinoLiaConditionItemResponse.CREATOR.createFromParcel(parcel) } },
                enabled = List(parcel.readInt()) { List(parcel.readInt()) { MinoLiaConditionItemResponse.CREATOR.createFromParcel(parcel) } },
                disableAnswer = List(parcel.readInt()) { List(parcel.readInt()) { MinoLiaConditionItemResponse.CREATOR.createFromParcel(parcel) } },
                hideAnswer = List(parcel.readInt()) { List(parcel.readInt()) { MinoLiaConditionItemResponse.CREATOR.createFromParcel(parcel) } }
            )
        }

        /**
         * Gives the Creator contract an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<MinoLiaConditionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
