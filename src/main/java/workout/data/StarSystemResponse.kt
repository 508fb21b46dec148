/*
 * Holds five integer settings that Gson decodes from the JSON keys shown, and flattens them into a
 * Parcel. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order.
 */
package workout.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StarSystemResponse(
    @SerializedName("max")
    val max: Int,
    @SerializedName("bonus")
    val bonus: Int?,
    @SerializedName("per_exercise")
    val perExercise: Int,
    @SerializedName("per_segment")
    val perSegment: Int,
    @SerializedName("number_of_segments")
    val segments: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(max)
        // The nullable bonus is written as a presence flag, followed by the value only when it
        // exists. For example, bonus = 5 writes 1 then 5, and null writes just 0.
        if (bonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonus)
        }
        parcel.writeInt(perExercise)
        parcel.writeInt(perSegment)
        parcel.writeInt(segments)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StarSystemResponse> =
            object : Parcelable.Creator<StarSystemResponse> {
                override fun createFromParcel(parcel: Parcel): StarSystemResponse {
                    // The second readInt is the presence flag. Only when it is nonzero is another
                    // int read as bonus, which keeps every later read aligned with what
                    // writeToParcel wrote.
                    return StarSystemResponse(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<StarSystemResponse>(size)
            }
    }
}
