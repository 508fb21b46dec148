/*
 * Top-level referral response: whether to show the referral, a condition string and an optional
 * ReferralContent, mapped from JSON by Gson. Its parcel is the root of a nested format in which
 * content carries its actions, each action its how-to, and each how-to its steps and tips.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralInformation(
    @SerializedName("show_referral")
    val showReferral: Boolean,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("content")
    val content: ReferralContent?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralInformationResponse(showReferral=$showReferral, condition=$condition, content=$content)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // int as true.
        dest.writeInt(if (showReferral) 1 else 0)
        dest.writeString(condition)
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralInformation> {
            override fun createFromParcel(parcel: Parcel): ReferralInformation {
                return ReferralInformation(
                    showReferral = parcel.readInt() != 0,
                    condition = parcel.readString(),
                    content = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ReferralContent.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<ReferralInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
