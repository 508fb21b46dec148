/*
 * Wraps a list of SessionData that Gson serialises under "data" and that is parcelled by hand.
 * Writing stores the count and then each item; reading takes the count and then that many items
 * through SessionData.CREATOR. The two orders must stay in step.
 */
package app.session5

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionDataRequestBody(
    @SerializedName("data")
    val data: List<SessionData>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each item
        dest.writeInt(data.size)
        // An empty list writes only 0, and reading it back gives an empty list.
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionDataRequestBody> =
            object : Parcelable.Creator<SessionDataRequestBody> {
                override fun createFromParcel(parcel: Parcel): SessionDataRequestBody {
                    // The count must be read before any item, mirroring writeToParcel.
                    val size = parcel.readInt()
                    // Capacity is preset from the count, for example 3 items gives room for 3.
                    val list = ArrayList<SessionData>(size)
                    repeat(size) {
                        // Each item is read through SessionData.CREATOR, which must consume
                        // exactly what SessionData.writeToParcel wrote.
                        list.add(SessionData.CREATOR.createFromParcel(parcel))
                    }
                    return SessionDataRequestBody(list)
                }

                override fun newArray(size: Int): Array<SessionDataRequestBody?> =
                    arrayOfNulls(size)
            }
    }
}
