/*
 * Pairs a difficulty type string with an optional numeric factor, which Gson decodes from the keys
 * factor and type. Both are parcelled in that order: a presence int plus a double for the factor,
 * then the nullable string.
 */
package app.training.model

import android.os.Parcel
import android.os.Parcelable

data class DifficultyResponse(
    @field:com.google.gson.annotations.SerializedName("factor") val difficultyFactor: Double? = null,
    @field:com.google.gson.annotations.SerializedName("type") val difficultyType: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (difficultyFactor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(difficultyFactor)
        }
        dest.writeString(difficultyType)
    }

    class Creator : Parcelable.Creator<DifficultyResponse> {
        override fun createFromParcel(parcel: Parcel): DifficultyResponse {
            // Arguments are evaluated left to right, so the presence int and the double are read
            // before the string, matching writeToParcel.
            return DifficultyResponse(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DifficultyResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DifficultyResponse> = Creator()
    }
}
