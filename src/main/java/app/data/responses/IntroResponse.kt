package app.data.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Both fields are strings written title first. If either side changes the order, title and
 * description swap silently, because both still read back as strings without error.
 */
data class IntroResponse(
    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,
) : Parcelable {

    /**
     * Creates a new [IntroResponse] instance from a parcel.
     *
     * @param parcel The parcel to read from.
     */
    constructor(parcel: Parcel) : this(
        // Parcel fields, since they must be read in THE SAME ORDER the were written
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the object's data to a parcel.
     *
     * @param dest A writable parcel.
     * @param flags Additional parcel flags.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // title is non-null, so the first readString()!! in the constructor always finds a value.
        dest.writeString(title)
        // description comes second and is also asserted non-null when it is read back.
        dest.writeString(description)
    }

    /**
     * Companion object for creating Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<IntroResponse> {
        /**
         * Creates a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [IntroResponse.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): IntroResponse {
            // This delegates to the parcel constructor, so the field order is defined in one
            // place.
            return IntroResponse(source)
        }

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The number of elements in the array to create.
         * @return An array of the specified size with each element initialized to the default value (typically null).
         */
        override fun newArray(size: Int): Array<IntroResponse?> {
            return arrayOfNulls(size)
        }
    }
}
