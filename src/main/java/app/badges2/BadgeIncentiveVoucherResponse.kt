/*
 * Holds the optional parts of an incentive voucher (amount, currency, promotion code and store
 * URL) as parsed by Gson, and writes them to a Parcel in declaration order. Every field is
 * nullable, so a missing JSON key leaves that field null.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeIncentiveVoucherResponse(

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("promotion_code")
    val promotionCode: String? = null,

    @SerializedName("store_url")
    val storeUrl: String? = null

) : Parcelable {

    /**
     * The double needs a presence flag because a primitive read cannot yield null. The three
     * strings go through readString, which returns null where writeString was given null, so they
     * need no flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(currency)
        parcel.writeString(promotionCode)
        parcel.writeString(storeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BadgeIncentiveVoucherResponse(amount=$amount, currency=$currency, promotionCode=$promotionCode, storeUrl=$storeUrl)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeIncentiveVoucherResponse> {
            override fun createFromParcel(parcel: Parcel): BadgeIncentiveVoucherResponse {
                return BadgeIncentiveVoucherResponse(parcel)
            }

            override fun newArray(size: Int): Array<BadgeIncentiveVoucherResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
