/*
 * Holds the badge list from the JSON "badges" key and moves it through a Parcel as a count
 * followed by each badge in list order; the reader sizes its list from that count and fills it in
 * the same order.
 */
package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import app.badges2.BadgeResponse
import app.support.ParcelListReader
import com.google.gson.annotations.SerializedName

data class DailyBadgesPayload constructor(
    @SerializedName("badges")
    val badgesList: ArrayList<BadgeResponse>):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val count = badgesList.size
        dest.writeInt(count)
        for(p in badgesList){
            dest.writeParcelable(p, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyBadgesPayload> = object : Parcelable.Creator<DailyBadgesPayload> {
            override fun createFromParcel(parcel: Parcel): DailyBadgesPayload {
                val count = parcel.readInt()
                val list = ArrayList<BadgeResponse>(count)
                var index = 0
                // The loop ends only when the index returned by readInto equals count; with a
                // count of 0 nothing is read and an empty list is returned.
                while(index != count){
                    index = ParcelListReader.readInto(
                        DailyBadgesPayload::class.java,
                        parcel,
                        list,
                        index,
                        1)
                }
                return DailyBadgesPayload(list)
            }

            override fun newArray(size: Int): Array<DailyBadgesPayload?> = arrayOfNulls(size)

        }
    }
}
