/*
 * Holds a first and last name plus three optional media URLs, filled by Gson through the
 * SerializedName keys, and carries them across Android Parcels. writeToParcel writes the five
 * strings in constructor order, and PtInfoResponseCreator reads them back in that same order, so
 * the two must change together. Equality and hashing cover all five fields.
 */
package activation.journey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PtInfoResponse(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("chat_animation_url") val chatAnimationUrl: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PtInfoResponse) {
            return false
        }
        if (firstName != other.firstName) {
            return false
        }
        if (lastName != other.lastName) {
            return false
        }
        if (videoUrl != other.videoUrl) {
            return false
        }
        if (photoUrl != other.photoUrl) {
            return false
        }
        if (chatAnimationUrl != other.chatAnimationUrl) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in with the usual 31 multiplier, and a null URL counts as 0, so two
     * instances that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (chatAnimationUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PtInfoResponse(firstName=$firstName, lastName=$lastName, videoUrl=$videoUrl, photoUrl=$photoUrl, chatAnimationUrl=$chatAnimationUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(videoUrl)
        parcel.writeString(photoUrl)
        parcel.writeString(chatAnimationUrl)
    }

    class PtInfoResponseCreator : Parcelable.Creator<PtInfoResponse> {
        /**
         * The first two strings are forced non-null with !!, so a parcel holding a null name
         * throws a NullPointerException here, while the three URLs stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): PtInfoResponse {
            return PtInfoResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PtInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PtInfoResponse> = PtInfoResponseCreator()
    }
}
