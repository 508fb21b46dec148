/*
 * Holds the before and after flags, each with an optional StepInfoResponse, as decoded from JSON,
 * and moves them through Parcels. Booleans travel as 1 or 0 ints. Each optional StepInfoResponse
 * is preceded by a presence int, so writeToParcel and Creator must keep exactly the same sequence.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShowMoodPulseResponse
    (
    @SerializedName("before")
    val before: Boolean,
    @SerializedName("before_info")
    val beforeInfo: StepInfoResponse? = null,
    @SerializedName("after")
    val after: Boolean,
    @SerializedName("after_info")
    val afterInfo: StepInfoResponse? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (before) 1 else 0)
        // Nullable values are preceded by a presence flag
        if (beforeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            beforeInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(if (after) 1 else 0)
        if (afterInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            afterInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShowMoodPulseResponse> {
        override fun createFromParcel(parcel: Parcel): ShowMoodPulseResponse {
            // Each readInt consumes exactly what writeToParcel wrote. With before true and
            // beforeInfo null, the stream starts 1, 0, so the next read is the after flag rather
            // than StepInfo fields. A nonzero presence int hands the bytes that follow to
            // StepInfoResponse.CREATOR.
            return ShowMoodPulseResponse(
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else StepInfoResponse.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else StepInfoResponse.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ShowMoodPulseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowMoodPulseResponse> = Creator()
    }
}
