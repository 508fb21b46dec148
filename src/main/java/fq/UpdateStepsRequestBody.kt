/*
 * Carries step entries as a Gson upload body and as a Parcelable, writing each entry inline
 * through its own parcel methods rather than as a typed Parcelable.
 */
package fq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateStepsRequestBody(
    @SerializedName("data")
    val data: List<StepEntry>,
) : Parcelable {
    // The list is stored as its size followed by the fields of each entry
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<StepEntry>(size).apply {
                // Reads exactly size entries, so a parcel written with two entries yields a list
                // of two; any mismatch with the writer misreads later fields.
                repeat(size) { add(StepEntry.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (entry in data) {
            entry.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateStepsRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateStepsRequestBody {
            return UpdateStepsRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<UpdateStepsRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
