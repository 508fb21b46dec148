/*
 * Holds summary data for the academy videos: counts of videos and minutes, a photo, a description
 * and a list of description parts to highlight. Gson fills it from JSON, and the Parcelable
 * methods copy it field by field in one fixed order.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyteNixAcademyVideosResponse(
    @SerializedName(TOTAL_VIDEOS_FIELD)
    private val totalVideos: Int,
    @SerializedName(TOTAL_MINUTES_FIELD)
    private val totalMinutes: Int,
    @SerializedName(ACADEMY_PHOTO_FIELD)
    private val academyPhoto: String,
    @SerializedName(DESCRIPTION_FIELD)
    private val description: String,
    @SerializedName(DESCRIPTION_HIGHLIGHTED_FIELD)
    private val descriptionHighlighted: ArrayList<String>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SyteNixAcademyVideosResponse> {
        private const val TOTAL_VIDEOS_FIELD = "total_videos"
        private const val TOTAL_MINUTES_FIELD = "total_minutes"
        private const val ACADEMY_PHOTO_FIELD = "academy_photo"
        private const val DESCRIPTION_FIELD = "description"
        private const val DESCRIPTION_HIGHLIGHTED_FIELD = "description_highlighted"

        /**
         * Reads two ints, then two strings, then the string list, matching writeToParcel; a null
         * string or list throws on the non-null assertion.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            SyteNixAcademyVideosResponse(
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                createStringArrayList()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SyteNixAcademyVideosResponse>(size)
    }

    fun getTotalVideos() = totalVideos
    fun getTotalMinutes() = totalMinutes
    fun getAcademyPhoto() = academyPhoto
    fun getDescription() = description
    /**
     * Exposes the ArrayList as a read-only List type; the caller gets the same list object, not a
     * copy.
     */
    fun getDescriptionHighlighted(): List<String> = descriptionHighlighted

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalVideos)
        dest.writeInt(totalMinutes)
        dest.writeString(academyPhoto)
        dest.writeString(description)
        // Pairs with createStringArrayList on the read side, which rebuilds an ArrayList<String>.
        dest.writeStringList(descriptionHighlighted)
    }
}
