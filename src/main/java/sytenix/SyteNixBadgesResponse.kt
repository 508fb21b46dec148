/*
 * Holds the badges section of the progress report: a badge count, a description, the badge list
 * and the highlighted phrases. It also defines its own hashCode and toString, and writes itself to
 * a Parcel that CREATOR reads back. The write and read methods must agree on field order, which
 * differs from the constructor order.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyteNixBadgesResponse(
    @SerializedName("total_badges") val totalBadges: Int,
    @SerializedName("description") val description: String,
    @SerializedName("badges") val badges: List<BadgeResponse>,
    @SerializedName("description_highlighted") val descriptionHighlighted: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes badges, totalBadges, description and descriptionHighlighted in that order with
     * multiplier 31, so all four properties that equals compares are covered.
     */
    override fun hashCode(): Int {
        var result = badges.hashCode()
        result = result * 31 + totalBadges.hashCode()
        result = result * 31 + description.hashCode()
        return result * 31 + descriptionHighlighted.hashCode()
    }

    override fun toString(): String {
        return "SyteNixBadgesResponse(badges=" + badges + ", totalBadges=" + totalBadges +
            ", description=" + description + ", descriptionHighlighted=" + descriptionHighlighted + ")"
    }

    /**
     * The Parcel order is badges, totalBadges, description, descriptionHighlighted, not the
     * constructor order; createFromParcel must read in exactly this sequence or every later field
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Badge count followed by each badge, without per-item null markers
        parcel.writeInt(badges.size)
        for (badge in badges) {
            badge.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalBadges)
        parcel.writeString(description)
        parcel.writeStringList(descriptionHighlighted)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyteNixBadgesResponse> = object : Parcelable.Creator<SyteNixBadgesResponse> {
            override fun createFromParcel(parcel: Parcel): SyteNixBadgesResponse {
                // The count prefix says how many badge records follow; for example, 2 means two
                // records, each consumed in full by BadgeResponse.CREATOR before totalBadges is
                // read.
                val badgeCount = parcel.readInt()
                val badges = ArrayList<BadgeResponse>(badgeCount)
                for (index in 0 until badgeCount) {
                    badges.add(BadgeResponse.CREATOR.createFromParcel(parcel))
                }
                val totalBadges = parcel.readInt()
                // Throws NullPointerException if the Parcel holds a null string at this position.
                val description = parcel.readString()!!
                return SyteNixBadgesResponse(
                    totalBadges,
                    description,
                    badges,
                    parcel.createStringArrayList() as List<String>
                )
            }

            override fun newArray(size: Int): Array<SyteNixBadgesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
