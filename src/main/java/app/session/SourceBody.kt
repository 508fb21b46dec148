/*
 * Wraps a single source string that is serialized to JSON under the key "source" and copied
 * through a Parcel.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SourceBody(
    @SerializedName("source")
    private val source: String
) : Parcelable {
    /**
     * Reads the one string written by writeToParcel and throws if it is null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceBody> {
        override fun createFromParcel(parcel: Parcel): SourceBody {
            return SourceBody(parcel)
        }

        override fun newArray(size: Int): Array<SourceBody?> {
            return arrayOfNulls(size)
        }
    }
}
