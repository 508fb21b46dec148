/*
 * Holds a single trainer id under the JSON key trainer_id and parcels it as one int.
 * EnrollmentTrainerRequestBody embeds it by calling this writeToParcel and this CREATOR directly.
 */
package enrollment4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EnrollmentTrainerSelectDataBody(@SerializedName("trainer_id") private val trainerId: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentTrainerSelectDataBody> = EnrollmentTrainerSelectDataBodyCreator()
    }

    override fun describeContents() = 0
    override fun equals(o: Any?): Boolean {
        if (this === o) { return true }
        if (o !is EnrollmentTrainerSelectDataBody) { return false }
        if (trainerId != o.trainerId) { return false }
        return true
    }

    /**
     * Int.hashCode returns the value itself, so two bodies with the same trainer id are equal and
     * hash the same.
     */
    override fun hashCode() = trainerId.hashCode()
    override fun toString() = "EnrollmentTrainerSelectDataBody(trainerId=$trainerId)"
    /**
     * Exactly one int is written, which is all the creator below reads back. Adding a field means
     * changing both sides, and the enclosing request body's layout, in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(trainerId)

    class EnrollmentTrainerSelectDataBodyCreator : Parcelable.Creator<EnrollmentTrainerSelectDataBody> {
        override fun createFromParcel(parcel: Parcel): EnrollmentTrainerSelectDataBody {
            return EnrollmentTrainerSelectDataBody(parcel.readInt())
        }

        override fun newArray(size: Int): Array<EnrollmentTrainerSelectDataBody?> {
            return arrayOfNulls(size)
        }
    }
}
