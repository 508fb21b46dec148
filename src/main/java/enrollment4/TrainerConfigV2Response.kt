/*
 * Wraps a TrainerOptionsResponse read from the JSON key trainers, and parcels it by delegating
 * entirely to that object.
 */
package enrollment4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class TrainerConfigV2Response(
    @SerializedName("trainers") val options: TrainerOptionsResponse
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainerConfigV2Response> = TrainerConfigV2ResponseCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is TrainerConfigV2Response) { return false }
        if (options != o.options) { return false }
        return true
    }

    /**
     * Hashing, like equality, comes wholly from options.
     */
    override fun hashCode() = options.hashCode()
    override fun toString() = "TrainerConfigV2Response(options=$options)"
    /**
     * No presence flag is written because options is non-null. The parcel holds only the options'
     * own data, which the creator reads back directly through parcelize's parcelableCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = options.writeToParcel(dest, flags)
    class TrainerConfigV2ResponseCreator : Parcelable.Creator<TrainerConfigV2Response> {
        override fun createFromParcel(parcel: Parcel) = TrainerConfigV2Response(parcelableCreator<TrainerOptionsResponse>().createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<TrainerConfigV2Response?>(size)
    }
}
