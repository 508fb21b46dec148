/*
 * Carries a session video's dash and hls strings, duration and optional media format from JSON,
 * and passes them through a Parcel as string, int, string, string, in that fixed order.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionVideoResponse(
    @SerializedName("dash")
    val dash: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("hls")
    val hls: String,
    @SerializedName("media_format")
    val mediaFormat: String?,
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dash)
        dest.writeInt(duration)
        dest.writeString(hls)
        dest.writeString(mediaFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SessionVideoResponse> {
        override fun createFromParcel(parcel: Parcel): SessionVideoResponse {
            // Reads back in write order: dash, duration, hls, mediaFormat. Only mediaFormat may
            // come back null, since the !! on dash and hls throws NullPointerException if a null
            // string was written for either.
            return SessionVideoResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SessionVideoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionVideoResponse> = Creator()
    }
}
