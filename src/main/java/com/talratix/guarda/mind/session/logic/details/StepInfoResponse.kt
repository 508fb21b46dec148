/*
 * Holds a show flag with an optional title and description from JSON, and writes them to a Parcel
 * as one int and then two strings, which Creator reads back in that order. ShowMoodPulseResponse
 * embeds it after its presence flags.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StepInfoResponse(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (show) 1 else 0)
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StepInfoResponse> {
        override fun createFromParcel(parcel: Parcel): StepInfoResponse {
            return StepInfoResponse(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StepInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepInfoResponse> = Creator()
    }
}
