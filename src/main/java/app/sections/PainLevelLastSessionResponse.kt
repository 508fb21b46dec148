/*
 * Holds the last session's date, session number, pain and variation from a Gson response. It
 * parcels them in declaration order, with pain written as a nested Parcelable.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import app.model4.PainResponse
import com.google.gson.annotations.SerializedName

data class PainLevelLastSessionResponse(
    @SerializedName("date")
    val date: String,
    @SerializedName("session_number")
    val sessionNumber: Int,
    @SerializedName("pain")
    val pain: PainResponse,
    @SerializedName("variation")
    val variation: Int
) : OrderedErrorResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PainLevelLastSessionResponse> {

            // Reading must mirror writeToParcel: a string, an int, a parcelable, then an int. Pain
            // is read with this class's class loader, and the !! on date and pain throws if either
            // comes back null.
            override fun createFromParcel(parcel: Parcel): PainLevelLastSessionResponse =
                PainLevelLastSessionResponse(
                    date = parcel.readString()!!,
                    sessionNumber = parcel.readInt(),
                    pain = parcel.readParcelable<PainResponse>(PainLevelLastSessionResponse::class.java.classLoader)!!,
                    variation = parcel.readInt()
                )

            override fun newArray(size: Int): Array<PainLevelLastSessionResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(date)
        parcel.writeInt(sessionNumber)
        // writeParcelable also records the class name, which readParcelable uses to find the
        // creator for PainResponse.
        parcel.writeParcelable(pain, flags)
        parcel.writeInt(variation)
    }
}
