/*
 * Wraps a single url decoded from JSON and parcels it as one string. RedirectResponseCreator reads
 * it back, and its !! throws NullPointerException if the parcel held null there.
 */
package app.memberinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedirectResponse(
    @SerializedName("url")
    val url: String
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    override fun toString() = "RedirectResponse(url=$url)"

    class RedirectResponseCreator : Parcelable.Creator<RedirectResponse> {
        override fun createFromParcel(parcel: Parcel) = RedirectResponse(
            url = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RedirectResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR = RedirectResponseCreator()
    }
}
