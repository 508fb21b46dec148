/*
 * Holds a title, subtitle, first and last name, optional photo and video links and a watched flag,
 * each read from the JSON key named in its annotation, and passes them between Android components
 * through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must agree on
 * field order. That order puts isWatched between firstName and lastName rather than in constructor
 * order, and hashCode and toString follow the same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetStartedPtInfoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("photo_url")
    val photoUrl: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("is_watched")
    val isWatched: Boolean,
): Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetStartedPtInfoResponse> = object : Parcelable.Creator<GetStartedPtInfoResponse> {
            override fun createFromParcel(source: Parcel): GetStartedPtInfoResponse {
                val title = source.readString()
                val subtitle = source.readString()
                val firstName = source.readString()
                // Booleans travel as ints: writeToParcel sends 1 for true and 0 for false, and any
                // non-zero int reads back as true.
                val isWatched = source.readInt() != 0
                val lastName = source.readString()
                val photoUrl = source.readString()
                val videoUrl = source.readString()
                // The !! assertions hold for parcels made by writeToParcel, since title, subtitle,
                // firstName and lastName are non-null properties; photoUrl and videoUrl pass
                // through as nullable strings.
                return GetStartedPtInfoResponse(title!!, subtitle!!, firstName!!, lastName!!, photoUrl, videoUrl, isWatched)
            }
            override fun newArray(size: Int): Array<GetStartedPtInfoResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(firstName)
        writeInt(if (isWatched) 1 else 0)
        writeString(lastName)
        writeString(photoUrl)
        writeString(videoUrl)
    }

    // Hashing and printing follow the serialized field order, not the constructor order
    override fun hashCode(): Int {
        // Covers the same seven properties as the generated equals, so objects that are equal
        // still hash alike despite the reordering.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + isWatched.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GetStartedPtInfoResponse(title=$title, subtitle=$subtitle, firstName=$firstName, isWatched=$isWatched, lastName=$lastName, photoUrl=$photoUrl, videoUrl=$videoUrl)"
}
