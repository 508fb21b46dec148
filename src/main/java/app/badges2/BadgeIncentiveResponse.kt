/*
 * Wraps an optional voucher for a badge incentive, parsed by Gson from "voucher", and parcels it
 * behind an int presence flag.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeIncentiveResponse(
    @SerializedName("voucher")
    val voucher: BadgeIncentiveVoucherResponse? = null
) : Parcelable {

    /**
     * A nonzero leading int means the voucher's fields follow. Zero means nothing more was written
     * for it, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) BadgeIncentiveVoucherResponse.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (voucher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The voucher writes its fields directly after the 1, so the flag has to be read
            // before the parcel is handed to the voucher's CREATOR.
            voucher.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BadgeIncentiveResponse(voucher=$voucher)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeIncentiveResponse> {
            override fun createFromParcel(parcel: Parcel): BadgeIncentiveResponse {
                return BadgeIncentiveResponse(parcel)
            }

            override fun newArray(size: Int): Array<BadgeIncentiveResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
