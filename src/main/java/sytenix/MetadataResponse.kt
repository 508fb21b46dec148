/*
 * Carries optional category, subcategory and referral program data for an action, parsed by Gson
 * and passed through Parcels. Every field may be null, and the no-argument constructor builds an
 * all-null instance.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import app.profile2.ReferralProgramResponse
import com.google.gson.annotations.SerializedName

data class MetadataResponse(
    @SerializedName(CATEGORY_FIELD)
    private val category: String?,
    @SerializedName(SUBCATEGORY_FIELD)
    private val subcategory: String?,
    @SerializedName(REFERRAL_PROGRAM_FIELD)
    private val referralProgram: ReferralProgramResponse?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<MetadataResponse> {
        private const val CATEGORY_FIELD = "category"
        private const val SUBCATEGORY_FIELD = "subcategory"
        private const val REFERRAL_PROGRAM_FIELD = "referral_program"

        /**
         * The order must match writeToParcel: two strings, then the referral program as a nested
         * Parcelable, loaded with this class's class loader.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            MetadataResponse(
                readString(),
                readString(),
                source.readParcelable(MetadataResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MetadataResponse>(size)
    }

    constructor(): this(null, null, null)

    fun getCategory() = category
    fun getSubcategory() = subcategory
    fun getReferralProgram() = referralProgram

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(subcategory)
        // writeParcelable writes a null marker when the referral program is null, and
        // readParcelable turns that marker back into null.
        dest.writeParcelable(referralProgram, flags)
    }
}
