/*
 * Carries one calendar day's JSON fields, mapped by Gson names, and copies them across a Parcel.
 * writeToParcel and CREATOR must keep the same order: two strings, then the flag's presence marker
 * and its value.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeCalendarDayResponse(
    @SerializedName("day") val day: String,
    @SerializedName("session_status") val sessionStatus: String,
    @SerializedName("can_navigate_to_details") val canNavigateToDetails: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(sessionStatus)
        // Nullable flag: a presence marker followed by the value
        if (canNavigateToDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canNavigateToDetails) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeCalendarDayResponse> {
            override fun createFromParcel(parcel: Parcel): HomeCalendarDayResponse {
                // Reads back in write order: a 0 marker gives null, or else the next int becomes
                // the flag, so false arrives as 1 then 0.
                return HomeCalendarDayResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HomeCalendarDayResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
