/*
 * Holds one how-to step, made of an icon URL, a title and a description, mapped from JSON by Gson
 * and parcelled inside ReferralHowTo's steps list.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralHowToStep(
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralInformationActionHowToStepResponse(iconUrl=$iconUrl, title=$title, description=$description)"
    }

    /**
     * The three strings are written with no flags, since writeString and readString carry nulls
     * themselves. createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralHowToStep> {
            override fun createFromParcel(parcel: Parcel): ReferralHowToStep {
                // The named arguments follow the write order, because each readString consumes the
                // next string no matter which parameter it feeds.
                return ReferralHowToStep(
                    iconUrl = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReferralHowToStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
