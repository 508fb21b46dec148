/*
 * Describes the how-to section of an action: a title, ordered steps, call-to-action text and
 * optional eligibility tips, mapped from JSON by Gson. Parcelling goes title, steps, ctaText, then
 * eligibility tips. Steps use a flag and a count, and each ReferralHowToStep writes itself; the
 * tips use a flag followed by EligibilityTips' own fields. createFromParcel reads into locals in
 * exactly that order before building the object, so reordering either side misreads every later
 * field.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralHowTo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("steps")
    val steps: List<ReferralHowToStep>?,
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("eligibility_tips")
    val eligibilityTipsInfo: EligibilityTips?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralInformationActionHowToResponse(title=$title, steps=$steps, ctaText=$ctaText, " +
            "eligibilityTipsInfo=$eligibilityTipsInfo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null list and an empty list stay distinct: null writes only 0, while an empty list
        // writes 1 and then a count of 0.
        if (steps == null) {
            dest.writeInt(0)
        } else {
            // Presence flag, then the element count
            dest.writeInt(1)
            dest.writeInt(steps.size)
            val iterator = steps.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        dest.writeString(ctaText)
        if (eligibilityTipsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eligibilityTipsInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralHowTo> {
            override fun createFromParcel(parcel: Parcel): ReferralHowTo {
                val title = parcel.readString()
                val steps = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is presized with the count from writeToParcel, and the loop then
                    // reads that many steps of three strings each.
                    val items = ArrayList<ReferralHowToStep>(size)
                    var index = 0
                    while (index != size) {
                        items.add(ReferralHowToStep.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    items
                }
                val ctaText = parcel.readString()
                // This flag decides whether EligibilityTips' title and string list follow.
                val eligibilityTipsInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    EligibilityTips.CREATOR.createFromParcel(parcel)
                }
                return ReferralHowTo(
                    title = title,
                    steps = steps,
                    ctaText = ctaText,
                    eligibilityTipsInfo = eligibilityTipsInfo
                )
            }

            override fun newArray(size: Int): Array<ReferralHowTo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
