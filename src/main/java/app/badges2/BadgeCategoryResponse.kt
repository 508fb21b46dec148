/*
 * Holds one badge category (id, rank, name and an optional list of badges) as parsed by Gson, and
 * moves it across an Android Parcel. writeToParcel and the Parcel constructor mirror each other
 * field by field. Each badge in the list is nested by handing it to BadgeResponse's own
 * writeToParcel and CREATOR, so any change to that layout shifts this one too.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeCategoryResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("rank")
    val rank: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("badges")
    val badges: List<BadgeResponse>?
) : Parcelable {

    // Parcel order is id, name, rank, then the optional badge list
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        rank = parcel.readInt(),
        badges = if (parcel.readInt() != 0) {
            // The named arguments mean reads happen in parcel order, not declaration order. A
            // nonzero flag means a count follows: flag 1 then 3 reads three badges. An empty list
            // still writes flag 1 and count 0, so it comes back empty rather than null.
            val size = parcel.readInt()
            val list = ArrayList<BadgeResponse>(size)
            repeat(size) {
                val item = BadgeResponse.CREATOR.createFromParcel(parcel)
                list.add(item)
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(rank)
        if (badges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badges.size)
            badges.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Hash order is id, name, rank, badges
    override fun hashCode(): Int {
        // This replaces the data-class hashCode with the same 31-multiplier fold, and a null badge
        // list contributes 0.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + rank.hashCode()
        result = result * 31 + (badges?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BadgeCategoryResponse(id=$id, name=$name, rank=$rank, badgesList=$badges)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeCategoryResponse> {
            override fun createFromParcel(parcel: Parcel): BadgeCategoryResponse {
                return BadgeCategoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<BadgeCategoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
