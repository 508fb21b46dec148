package app.data.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcel layout: description, descriptionHighlighted, the badge count, then each badge. The
 * constructor must read these in exactly this order.
 */
data class BadgesEarnedResponse(
    @SerializedName("description")
    val description: String,

    @SerializedName("description_highlighted")
    val descriptionHighlighted: Int,

    @SerializedName("badges")
    val badges: List<BadgesImageResponse>
) : Parcelable {

    /**
     * Creates a new [BadgesEarnedResponse] instance from a parcel.
     *
     * @param parcel The parcel to read from.
     */
    constructor(parcel: Parcel) : this(
        // Parcel fields, since they must be read in THE SAME ORDER the were written
        parcel.readString()!!,
        parcel.readInt(),
        // Badges are stored as a count followed by each entry
        parcel.readInt().let { size ->
            ArrayList<BadgesImageResponse>(size).also { list ->
                repeat(size) {
                    // Each badge is read straight from the parcel through CREATOR. This matches
                    // writeToParcel, which writes no class name or null marker before a badge.
                    list.add(BadgesImageResponse.CREATOR.createFromParcel(parcel))
                }
            }
        }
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
        // description is non-null, so a real string is always written for the constructor's
        // readString()!! to read.
        parcel.writeString(description)
        parcel.writeInt(descriptionHighlighted)
        // The count goes first so the reader knows how many badges follow. An empty list writes
        // only 0.
        parcel.writeInt(badges.size)
        for (badge in badges) {
            // This writes the badge inline instead of through writeParcelable, so no class name
            // comes before it. The reader must call BadgesImageResponse.CREATOR directly.
            badge.writeToParcel(parcel, flags)
        }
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
    companion object CREATOR : Parcelable.Creator<BadgesEarnedResponse> {
        /**
         * Creates a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [BadgesEarnedResponse.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): BadgesEarnedResponse {
            // This delegates to the parcel constructor, so the read order is defined in one place.
            return BadgesEarnedResponse(source)
        }

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The number of elements in the array to create.
         * @return An array of the specified size with each element initialized to the default value (typically null).
         */
        override fun newArray(size: Int): Array<BadgesEarnedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
