/*
 * Holds a titled list of option strings that Gson reads from JSON and that travels between Android
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order: title,
 * then options.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligibilityTips(
    @SerializedName("title")
    val title: String?,
    @SerializedName("options")
    val options: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralInformationActionHowToEligibilityTipsInfoResponse(title=$title, options=$options)"
    }

    /**
     * options is non-null, so a list is always written here, and the !! on the read side relies on
     * that.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(options)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EligibilityTips> {
            override fun createFromParcel(parcel: Parcel): EligibilityTips {
                return EligibilityTips(
                    title = parcel.readString(),
                    options = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<EligibilityTips?> {
                return arrayOfNulls(size)
            }
        }
    }
}
