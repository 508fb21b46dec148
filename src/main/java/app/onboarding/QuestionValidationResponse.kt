/*
 * Holds optional minimum and maximum limits for a question and parcels each one as a marker int
 * followed by the value when present.
 */
package app.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeIntegerParcel
import com.google.gson.annotations.SerializedName

data class QuestionValidationResponse(
    @field:SerializedName("min")
    val min: Int?,
    @field:SerializedName("max")
    val max: Int?
) : Parcelable {
    /**
     * Builds an instance with both limits null, which parcels as two zero markers.
     */
    constructor() : this(null, null) {
    }

    override fun describeContents(): Int {
        return 0
    }

    class QuestionValidationResponseCreator : android.os.Parcelable.Creator<QuestionValidationResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionValidationResponse {
            // Each limit reads a marker, then reads the value only when the marker is nonzero;
            // e.g. the ints 1, 2, 0 read back as min 2 and max null.
            return QuestionValidationResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuestionValidationResponse?> {
            return arrayOfNulls<QuestionValidationResponse>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val min = this.min
        // Zero alone stands for null; the reader never looks for a value after it.
        if (min == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, min)
        }
        val max = this.max
        if (max == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, max)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<QuestionValidationResponse> =
            QuestionValidationResponseCreator()

    }
}
