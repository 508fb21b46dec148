/*
 * Holds the texts and the list of actions for a referral, mapped from JSON by Gson and embedded in
 * ReferralInformation's parcel. The actions list is written as a presence flag, then a count, then
 * each EvsaBex in turn. createFromParcel rebuilds the list from that same count, so both sides
 * must stay in step.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralContent(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("actions")
    val actions: List<EvsaBex>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralInformationContentResponse(title=$title, subtitle=$subtitle, condition=$condition, " +
            "actions=$actions)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(condition)
        if (actions == null) {
            dest.writeInt(0)
            // Returning early works only because actions is the last field written; nothing
            // follows it in the parcel.
            return
        }
        // Presence flag, then the element count
        dest.writeInt(1)
        // For two actions the parcel holds 1, then 2, then the fields of both actions back to
        // back.
        dest.writeInt(actions.size)
        val iterator = actions.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralContent> {
            override fun createFromParcel(parcel: Parcel): ReferralContent {
                return ReferralContent(
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    condition = parcel.readString(),
                    actions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val items = ArrayList<EvsaBex>(size)
                        var index = 0
                        // The loop runs exactly size times, and each call advances the parcel past
                        // one EvsaBex. With a size of 0 it reads nothing and yields an empty list
                        // rather than null.
                        while (index != size) {
                            items.add(EvsaBex.CREATOR.createFromParcel(parcel))
                            index++
                        }
                        items
                    }
                )
            }

            override fun newArray(size: Int): Array<ReferralContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
