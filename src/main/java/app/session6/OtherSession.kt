/*
 * Holds one session's order, code, name, description, duration in seconds, asset URL, external
 * key, orientation and optional image URL, and copies it through a Parcel field by field. The
 * write order in writeToParcel and the read order in createFromParcel must match exactly. The
 * Orientation is written and read by its own parcel routines, between the external key and the
 * image URL.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.session.logic.programs.nextsession.Orientation
import com.google.gson.annotations.SerializedName

data class OtherSession(
    @SerializedName("session_order")
    val sessionOrder: Int,
    @SerializedName("session_code")
    val sessionCode: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val sessionDurationInSeconds: Int,
    @SerializedName("asset_url")
    val assetUrl: String,
    @SerializedName("external_session_key")
    val externalSessionKey: String,
    @SerializedName("orientation")
    val orientation: Orientation,
    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OtherSession> {
        override fun createFromParcel(parcel: Parcel): OtherSession {
            // The four !! reads throw if a null string sits where a required one is expected. Only
            // imageUrl is read without !!, so it may come back null.
            return OtherSession(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                Orientation.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OtherSession?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sessionOrder)
        parcel.writeInt(sessionCode)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(sessionDurationInSeconds)
        parcel.writeString(assetUrl)
        parcel.writeString(externalSessionKey)
        orientation.writeToParcel(parcel, flags)
        parcel.writeString(imageUrl)
    }
}
