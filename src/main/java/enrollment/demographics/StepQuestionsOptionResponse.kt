/*
 * Stores the optional "enabled" flag of a step question option, read by Gson, in a Parcel. A null
 * flag is written as a single 0. A set flag is written as 1 followed by the value, so true becomes
 * [1, 1] and false becomes [1, 0]. The Parcel constructor reads these ints in the same order.
 */
package enrollment.demographics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StepQuestionsOptionResponse(
    @SerializedName("enabled") val enabled: Boolean? = null
) : Parcelable {
    // A leading int flags whether a value follows; the value itself is stored as 0 or 1.
    constructor(parcel: Parcel) : this(
        enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (enabled == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StepQuestionsOptionResponse> {
        override fun createFromParcel(parcel: Parcel): StepQuestionsOptionResponse {
            return StepQuestionsOptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<StepQuestionsOptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
