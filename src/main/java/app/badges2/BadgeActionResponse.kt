/*
 * Carries a badge action's token and type strings, filled by Gson from the JSON keys "token" and
 * "type", and lets the pair travel through an Android Parcel. writeToParcel writes token then
 * type, and the Parcel constructor reads them back in that same order, so the two have to change
 * together.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeActionResponse(
    @SerializedName("token")
    val token: String,

    @SerializedName("type")
    val type: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BadgeActionResponse(token=$token, type=$type)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeActionResponse> {
            override fun createFromParcel(parcel: Parcel): BadgeActionResponse {
                return BadgeActionResponse(parcel)
            }

            override fun newArray(size: Int): Array<BadgeActionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
