package app.data.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A null duration is kept apart from 0 on the parcel by a presence marker that comes before the
 * value.
 */
data class ConfigsResponse(
    @SerializedName("page_transition_duration")
    val pageTransitionDuration: Int? = null
) : Parcelable {

    /**
     * Creates a new [ConfigsResponse] instance from a parcel.
     *
     * @param parcel The parcel to read from.
     */
    constructor(parcel: Parcel) : this(
        pageTransitionDuration = if (parcel.readInt() == 0) null else parcel.readInt()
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
        // A 0/1 marker tells whether the value follows
        if (pageTransitionDuration == null) {
            // Only the 0 marker is written here, so the constructor must not read a second int
            // when it sees 0.
            parcel.writeInt(0)
            return
        }
        // For example, a duration of 300 writes 1 then 300, while null writes just 0. The
        // constructor reads the marker first, then the value only when the marker is not 0.
        parcel.writeInt(1)
        // The smart cast to Int works because the property is a val that was null-checked above.
        parcel.writeInt(pageTransitionDuration)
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
    companion object CREATOR : Parcelable.Creator<ConfigsResponse> {
        /**
         * Creates a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [ConfigsResponse.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): ConfigsResponse {
            // This delegates to the parcel constructor, which reads the marker before the value.
            return ConfigsResponse(source)
        }

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The number of elements in the array to create.
         * @return An array of the specified size with each element initialized to the default value (typically null).
         */
        override fun newArray(size: Int): Array<ConfigsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
