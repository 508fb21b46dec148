/*
 * Carries an optional list of badges from the "badges" JSON field, extends OrderedErrorResponse
 * with a null argument, and can be passed as a Parcel. A null list is written as a single 0.
 * Otherwise a 1, the size and each badge follow, and createFromParcel reads the same marker to
 * decide whether a list exists.
 */
package app.badges2

import api.OrderedErrorResponse

import android.os.Parcel
import android.os.Parcelable

data class BadgesResponse(
    @com.google.gson.annotations.SerializedName("badges")
    val badges: List<BadgeResponse>? = null
) : OrderedErrorResponse(null), Parcelable {

    companion object CREATOR : Parcelable.Creator<BadgesResponse> {
        override fun createFromParcel(parcel: Parcel): BadgesResponse {
            var arrayList: ArrayList<BadgeResponse>? = null
            // The marker tells a null list (0) apart from an empty one (1 followed by a size of
            // 0).
            if(parcel.readInt() !=0){
                val value = parcel.readInt()
                arrayList = ArrayList<BadgeResponse>(value)
                var i = 0
                while (i != value) {
                    arrayList.add(BadgeResponse.CREATOR.createFromParcel(parcel))
                    i = i + 1
                }
            }

            return BadgesResponse( badges = arrayList)

        }
        override fun newArray(id: Int): Array<BadgesResponse?> {
            return arrayOfNulls(id)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {


        if(badges == null) {
            dest.writeInt(0)
        } else {

            val list = badges
            // Non-null marker, then size, then each badge
            dest.writeInt(1)
            dest.writeInt(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }

    }
}
