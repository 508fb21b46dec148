/*
 * Holds an activity string, a summary and an optional maximum heart rate from JSON, and
 * round-trips them through a Parcel. The Int? needs a presence flag ahead of it, because writeInt
 * alone cannot express null, and the reader must test that flag before reading further.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingDataResponse(
    @SerializedName("activity")
    val activity: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("maximum_heart_rate")
    val maximumHeartRate: Int?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(activity)
            writeString(summary)
            // Presence flag followed by the value
            if (maximumHeartRate != null) {
                writeInt(1)
                writeInt(maximumHeartRate)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrackingDataResponse> {
        override fun createFromParcel(parcel: Parcel): TrackingDataResponse {
            return TrackingDataResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TrackingDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingDataResponse> = Creator()
    }
}
