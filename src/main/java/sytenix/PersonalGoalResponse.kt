/*
 * Describes a reached personal goal: key, name, image URL and the achievement time as a string.
 * Gson reads it from JSON, and it moves between components as a Parcelable. The key is parsed and
 * parcelled but has no getter here.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalGoalResponse(
    @SerializedName(KEY_FIELD)
    private val key: String,
    @SerializedName(NAME_FIELD)
    private val name: String,
    @SerializedName(IMAGE_URL_FIELD)
    private val imageUrl: String,
    @SerializedName(ACHIEVED_AT_FIELD)
    private val achievedAt: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PersonalGoalResponse> {
        private const val KEY_FIELD = "key"
        private const val NAME_FIELD = "name"
        private const val IMAGE_URL_FIELD = "image_url"
        private const val ACHIEVED_AT_FIELD = "achieved_at"

        /**
         * Reads four strings in the order writeToParcel writes them, so the parcel must come from
         * this class; any null string throws on the non-null assertion.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            PersonalGoalResponse(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PersonalGoalResponse>(size)
    }

    fun getName() = name
    fun getImageUrl() = imageUrl
    fun getAchievedAt() = achievedAt

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(achievedAt)
    }
}
