/*
 * A key and value string pair decoded by Gson and parceled as those two strings in that order;
 * EligibilityResponse writes and reads a list of these.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LegalAgreement(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("value")
    val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<LegalAgreement> = LegalAgreementCreator()
    }

    class LegalAgreementCreator : Parcelable.Creator<LegalAgreement> {
        override fun newArray(size: Int): Array<LegalAgreement?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): LegalAgreement {
            val key = parcel.readString()
            val value = parcel.readString()
            // Both fields are non-null in Kotlin, so a null read from the parcel makes !! throw
            // NullPointerException instead of building the object.
            return LegalAgreement(key!!, value!!)
        }
    }
}
