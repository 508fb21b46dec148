package app.navigation3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout is the id int, then a flag int (0 for null, 1 otherwise), then seriesId only
 * when present. Example: id 12 with series 3 gives [12, 1, 3]; id 12 without a series gives [12,
 * 0].
 */
class SeriesEpisode constructor(
    @SerializedName(value = "id")
    val id:Int,
    @SerializedName(value = "series_id")
    val seriesId:Int?):Parcelable{

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        val sid = seriesId
        if(sid == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(sid)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesEpisode> = object : Parcelable.Creator<SeriesEpisode> {
            override fun createFromParcel(parcel: Parcel): SeriesEpisode {
                // The id must be read before the flag, matching the write order.
                val id = parcel.readInt()
                val seriesId = run{
                    // Any nonzero flag counts as present.
                    if(parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    }
                }
                return SeriesEpisode(
                    id = id,
                    seriesId = seriesId)
            }

            override fun newArray(size: Int): Array<SeriesEpisode?> = arrayOfNulls(size)
        }
    }
}
