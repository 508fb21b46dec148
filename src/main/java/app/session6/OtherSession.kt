package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.session.logic.programs.nextsession.Orientation
import k9.b_2

data class OtherSession(
    @b_2("session_order")
    val sessionOrder: Int,
    @b_2("session_code")
    val sessionCode: Int,
    @b_2("name")
    val name: String,
    @b_2("description")
    val description: String,
    @b_2("duration")
    val sessionDurationInSeconds: Int,
    @b_2("asset_url")
    val assetUrl: String,
    @b_2("external_session_key")
    val externalSessionKey: String,
    @b_2("orientation")
    val orientation: Orientation,
    @b_2("image_url")
    val imageUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OtherSession> {
        override fun createFromParcel(parcel: Parcel): OtherSession {
            // Arguments follow writeToParcel order. sessionOrder and sessionCode are adjacent ints
            // and four of the strings are non-null, so a swap reads without error and gives wrong
            // values; readString()!! throws if a null sits there.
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
        // imageUrl is the only nullable field; writeString accepts null and readString returns it,
        // so no presence flag is needed.
        parcel.writeString(imageUrl)
    }
}
