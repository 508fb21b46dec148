package app.data.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcel layout: totalTime, then description. The constructor reads an int first and a string
 * second, so the two sides must keep this order.
 */
data class ExerciseTimeResponse(
    @SerializedName("total_time")
    val totalTime: Int,
    @SerializedName("description")
    val description: String,
) : Parcelable {

    /**
     * Creates a new [ExerciseTimeResponse] instance from a parcel.
     *
     * @param parcel The parcel to read from.
     */
    constructor(parcel: Parcel) : this(
        // Parcel fields, since they must be read in THE SAME ORDER the were written
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Writes the object's data to a parcel.
     *
     * @param parcel A writable parcel.
     * @param flags Additional parcel flags.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // totalTime is written as a raw int, so 0 and negative values come back unchanged.
        parcel.writeInt(totalTime)
        // description is non-null here, so readString()!! in the constructor only throws on a
        // parcel that this method did not write.
        parcel.writeString(description)
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Companion object for creating Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseTimeResponse> {
        /**
         * Creates a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [ExerciseTimeResponse.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): ExerciseTimeResponse {
            // This delegates to the parcel constructor, so the read order is defined in one place.
            return ExerciseTimeResponse(source)
        }

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The number of elements in the array to create.
         * @return An array of the specified size with each element initialized to the default value (typically null).
         */
        override fun newArray(size: Int): Array<ExerciseTimeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
