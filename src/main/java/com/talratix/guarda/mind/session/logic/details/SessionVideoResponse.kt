package com.talratix.guarda.mind.session.logic.details

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

data class SessionVideoResponse(
    @b_2("dash")
    val dash: String,
    @b_2("duration")
    val duration: Int,
    @b_2("hls")
    val hls: String,
    @b_2("media_format")
    val mediaFormat: String?,
    ) : Parcelable {

    /**
     * The order must match createFromParcel; dash and hls are non-null here, so the reader's !!
     * holds for parcels from this method.
     */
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
            // Only mediaFormat may come back null; a null in the dash or hls slot throws.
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
