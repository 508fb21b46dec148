package oncall.feedback

import android.os.Parcel
import android.os.Parcelable

/**
 * On-call feedback flow state: rating value and validation/error flags for the rating field.
 */
data class CysaRexData(
    val ratingValue: Int = 0,
    val isRatingValid: Boolean = true,
    val isToShowRatingError: Boolean = false,
) : Parcelable {

    /**
     * True when the user has not yet chosen a rating.
     */
    val isRatingUnset: Boolean
        get() = ratingValue == 0

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel: ratingValue, isRatingValid, isToShowRatingError. A
     * rating of 0 round-trips, so isRatingUnset stays true after restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ratingValue)
        // Booleans go as 1 or 0; the reader takes any non-zero int as true.
        dest.writeInt(if (isRatingValid) 1 else 0)
        dest.writeInt(if (isToShowRatingError) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CysaRexData> {
            override fun createFromParcel(parcel: Parcel) = CysaRexData(
                ratingValue = parcel.readInt(),
                isRatingValid = parcel.readInt() != 0,
                isToShowRatingError = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<CysaRexData?> = arrayOfNulls(size)
        }
    }
}
