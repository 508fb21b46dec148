/*
 * Holds one prescribed session's key, type and day of week. The three values are read from JSON
 * under the Gson field names and passed between Android components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionPrescribed(
    @SerializedName("session_key") val sessionKey: String,
    @SerializedName("session_type") val sessionType: String,
    @SerializedName("day_of_week") val dayOfWeek: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(sessionKey)
            writeString(sessionType)
            writeString(dayOfWeek)
        }
    }

    companion object CREATOR : Parcelable.Creator<SessionPrescribed> {
        /**
         * Reads the three strings in the order writeToParcel wrote them. Any null read fails its
         * !! check.
         */
        override fun createFromParcel(source: Parcel): SessionPrescribed {
            return SessionPrescribed(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SessionPrescribed?> {
            return Array(size) { null }
        }
    }
}
