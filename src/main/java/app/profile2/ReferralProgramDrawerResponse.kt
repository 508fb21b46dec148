/*
 * Describes a drawer with an optional title, description and list of EvsaBex actions, and parcels
 * them in that order. The list is framed by a presence int and a count, so a null list and an
 * empty one stay distinct.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import app.referral.EvsaBex
import com.google.gson.annotations.SerializedName

data class ReferralProgramDrawerResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("actions") val actions: List<EvsaBex>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count written by writeToParcel sizes the list and bounds the loop. Each element
            // is read with this class's class loader, and a null entry makes the !! throw.
            val size = parcel.readInt()
            val result = ArrayList<EvsaBex>(size)

            for (i in 0 until size) {
                result.add(i, parcel.readParcelable<EvsaBex>(
                    ReferralProgramDrawerResponse::class.java.classLoader
                )!!)
            }

            result
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // An empty list writes 1 then 0 and no elements, whereas a null list writes only 0.
        actions?.let {
            // presence flag, then the list size
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            val iterator = it.iterator()

            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferralProgramDrawerResponse> {
        override fun createFromParcel(input: Parcel): ReferralProgramDrawerResponse {
            return ReferralProgramDrawerResponse(input)
        }

        override fun newArray(size: Int): Array<ReferralProgramDrawerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
