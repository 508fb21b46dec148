/*
 * Holds one badge (key, name and image URL) as Gson fills it from JSON and as it moves between
 * Android components in a Parcel; writeToParcel and createFromParcel must keep the same
 * three-string order.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeResponse(
    @SerializedName(KEY_FIELD)
    private val key: String,
    @SerializedName(NAME_FIELD)
    private val name: String,
    @SerializedName(IMAGE_URL_FIELD)
    private val imageUrl: String
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<BadgeResponse>{
        private const val KEY_FIELD = "key"
        private const val NAME_FIELD = "name"
        private const val IMAGE_URL_FIELD = "image_url"

        /**
         * Reads the strings back in written order (key, name, image URL); a null string throws on
         * the non-null assertion.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            BadgeResponse(
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BadgeResponse>(size)
    }

    fun getKey() = key
    fun getName() = name
    fun getImageUrl() = imageUrl

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(imageUrl)
    }
}
