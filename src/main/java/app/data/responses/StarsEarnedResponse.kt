/*
 * Holds a star count, a score percentage and a description. Each nullable number is parcelled
 * behind a presence flag, and the description is always written last without one.
 */
package app.data.responses

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeIntegerParcel
import com.google.gson.annotations.SerializedName

data class StarsEarnedResponse(
    @SerializedName("number_of_stars")
    val numberOfStars: Int?,
    @SerializedName("score_percentage")
    val scorePercentage: Double?,
    @SerializedName("description")
    val description: String
) :Parcelable{
    /**
     * Each nullable value reads a flag first: 0 gives null, and anything else means the value
     * follows. For example, the sequence 0, 1, 87.5, then the description reads back as a null
     * star count and a score of 87.5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
            parcel.readString()!!
    )

    /**
     * Writes in the same order the constructor reads: stars, score, description.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (numberOfStars == null){
            parcel.writeInt(0)
        }
        else{
            // The constructor expects a nonzero flag followed by the int. writeIntegerParcel
            // receives the flag value 1 and must write that pair.
            writeIntegerParcel(parcel, 1, numberOfStars)
        }

        if (scorePercentage == null){
            parcel.writeInt(0)
        }
        else{
            // Flag 1 comes first, then the double, which is the pair the constructor reads.
            parcel.writeInt(1); parcel.writeDouble(scorePercentage)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StarsEarnedResponse> {
        override fun createFromParcel(parcel: Parcel): StarsEarnedResponse {
            return StarsEarnedResponse(parcel)
        }

        override fun newArray(size: Int): Array<StarsEarnedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
