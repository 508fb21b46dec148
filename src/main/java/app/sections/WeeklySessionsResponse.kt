/*
 * Pairs a total count with a list of week entries from the annotated JSON keys. It parcels them as
 * the total, then the list size, then each week's own parcel data in list order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class WeeklySessionsResponse(
    @SerializedName("total")
    private val total: Int,
    @SerializedName("weeks")
    private val weeks: List<WeekResponse>
): OrderedErrorResponse(null), Parcelable
{
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(total)
        writeInt(weeks.size)
        weeks.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklySessionsResponse> =
            object : Parcelable.Creator<WeeklySessionsResponse> {
                override fun createFromParcel(source: Parcel): WeeklySessionsResponse {
                    val total = source.readInt()
                    val size = source.readInt()
                    // The size read just before sets the loop count and the list's initial
                    // capacity; a size of 0 gives an empty list and reads nothing more. Each week
                    // is rebuilt through parcelableCreator from kotlinx.parcelize.
                    val weeks = ArrayList<WeekResponse>(size)
                    for (i in 0 until size) {
                        weeks.add(kotlinx.parcelize.parcelableCreator<WeekResponse>().createFromParcel(source))
                    }
                    return WeeklySessionsResponse(total, weeks)
                }
                override fun newArray(size: Int): Array<WeeklySessionsResponse?> = arrayOfNulls(size)
            }
    }

}
