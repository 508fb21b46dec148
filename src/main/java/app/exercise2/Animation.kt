/*
 * Holds an animation's id and url, filled by Gson from the JSON keys of the same names. It is
 * flattened to a Parcel as two strings, id first.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal open class Animation(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote, and throws if either string comes back null.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(id)
        writeString(url)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Animation> = AnimationCreator()
    }

    private class AnimationCreator : Parcelable.Creator<Animation> {
        override fun createFromParcel(source: Parcel): Animation {
            return Animation(source)
        }

        override fun newArray(size: Int): Array<Animation?> {
            return arrayOfNulls(size)
        }
    }
}
