/*
 * Holds the Gson shape of the video info part of the response; it extends ErrorResponse with 0 and
 * is Parcelable. Unlike its siblings it writes no presence flags. Parcel.writeString stores a null
 * string itself and readString returns it as null, so the three strings go out and come back in
 * the same order.
 */
package app.exercisehistory

import api.ErrorResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VideoInfoResponse constructor(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("url")
    val url: String? = null,
): ErrorResponse(0), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(thumbnail)
        dest.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInfoResponse) return false

        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoInfoResponse(description=$description, thumbnail=$thumbnail, url=$url)"
    }

    class Creator : Parcelable.Creator<VideoInfoResponse> {
        override fun createFromParcel(parcel: Parcel): VideoInfoResponse {
            // The arguments are read left to right (description, thumbnail, url) to match
            // writeToParcel.
            return VideoInfoResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfoResponse> = Creator()
    }
}
