/*
 * Title, subtitle and type mapped from JSON by Gson. Instances are carried through a Parcel as
 * three strings in a fixed order and compared by value on all three.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UnlockFirstRewardResponse(
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subtitle: String,
    @SerializedName("type")
    private val type: String
) : Parcelable {
    fun getSubtitle(): String {
        return subtitle
    }

    fun getTitle(): String {
        return title
    }

    fun getType(): String {
        return type
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is title, subtitle, type, and createFromParcel reads the three strings back
     * positionally in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockFirstRewardResponse) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnlockFirstRewardResponse(title=$title, subtitle=$subtitle, type=$type)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockFirstRewardResponse> = object : Parcelable.Creator<UnlockFirstRewardResponse> {
            // Each `!!` makes a null string from the parcel fail with NullPointerException instead
            // of building an instance with a null field.
            override fun createFromParcel(`in`: Parcel): UnlockFirstRewardResponse {
                return UnlockFirstRewardResponse(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<UnlockFirstRewardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
