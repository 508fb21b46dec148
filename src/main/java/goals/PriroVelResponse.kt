/*
 * Wraps the API's optional list of goals and parcels it element by element through
 * PersonalGoalResponse's own parcel methods. A null list and a present list are told apart by a
 * leading Int, so reading and writing must agree on that marker.
 */
package goals

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse as ApiBaseResponse
import app.episodes.ChannelModuleHelper
import parcel.ParcelListWriter
import com.google.gson.annotations.SerializedName

data class PriroVelResponse(
    @field:SerializedName("goals")
    val goals: List<PersonalGoalResponse>? = null
) : ApiBaseResponse(null), Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriroVelResponse> = object : Parcelable.Creator<PriroVelResponse> {
            override fun createFromParcel(`in`: Parcel): PriroVelResponse? {
                // A leading 0 means the list was null, so null, and not an empty list, is
                // restored; any other value is followed by the element count.
                val goals: ArrayList<PersonalGoalResponse>?
                if (`in`.readInt() == 0) goals = null else {
                    val size = `in`.readInt()
                    goals = ArrayList<PersonalGoalResponse>(size)
                    run {
                        var i: Int = 0
                        // The loop ends only when the index returned by addFromParcel equals size
                        // exactly; with size 0 it never runs and an empty list results.
                        while (i != size) {
                            i = ChannelModuleHelper.addFromParcel(PersonalGoalResponse.CREATOR, `in`, goals, i, 1)
                        }
                    }
                }
                return PriroVelResponse(goals)
            }

            override fun newArray(size: Int): Array<PriroVelResponse?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a null list, matching the zero check in createFromParcel.
        if (goals == null) dest.writeInt(0) else {
            val list_writer = ParcelListWriter.writeListAndIterator(dest, 1, goals)
            // Each element is written with the same flags, in iterator order, and read back in
            // that order.
            while (list_writer.hasNext()) (list_writer.next() as PersonalGoalResponse).writeToParcel(dest, flags)
        }
    }
}
