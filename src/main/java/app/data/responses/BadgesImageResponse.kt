package app.data.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talratix.guarda.badges.logic.badgeslist.BadgeResources

/**
 * Parcel layout: id, imageKey, imageUrl. The constructor and writeToParcel must stay in the same
 * order, or later fields are read from the wrong bytes.
 */
data class BadgesImageResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("image_key")
    val imageKey: BadgeResources?,

    @SerializedName("image_url")
    val imageUrl: String?,
) : Parcelable {

    /**
     * Creates a new [BadgesImageResponse] instance from a parcel.
     *
     * @param parcel The parcel to read from.
     */
    constructor(parcel: Parcel) : this(
        // Parcel fields, since they must be read in THE SAME ORDER the were written
        parcel.readInt(),
        parcel.readParcelable(BadgesImageResponse::class.java.classLoader),
        parcel.readString()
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
        // id is written as a raw int, so any value, including 0, is kept unchanged.
        parcel.writeInt(id)
        // writeParcelable records a null or the class name before the data. That lets a null
        // imageKey survive, and readParcelable uses this class's loader to rebuild it.
        parcel.writeParcelable(imageKey, flags)
        // writeString accepts null and readString returns it, so a missing imageUrl comes back as
        // null.
        parcel.writeString(imageUrl)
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
    companion object CREATOR : Parcelable.Creator<BadgesImageResponse> {
        /**
         * Creates a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [BadgesImageResponse.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): BadgesImageResponse {
            // This delegates to the parcel constructor, so the field order is defined in one
            // place.
            return BadgesImageResponse(source)
        }

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The number of elements in the array to create.
         * @return An array of the specified size with each element initialized to the default value (typically null).
         */
        override fun newArray(size: Int): Array<BadgesImageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
