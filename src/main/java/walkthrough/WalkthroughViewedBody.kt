/*
 * Request body that Gson sends under the names can_show and step. It is parceled as an int flag
 * followed by the step string, and CREATOR reads them back in that order.
 */
package walkthrough

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalkthroughViewedBody(
    @SerializedName("can_show")
    private val canShow: Boolean,

    @SerializedName("step")
    private val step: String,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The boolean is stored as 1 or 0; reading treats any nonzero int as true.
        writeInt(if (canShow) 1 else 0)
        writeString(step)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughViewedBody> = object : Parcelable.Creator<WalkthroughViewedBody> {
            override fun createFromParcel(parcel: Parcel) = WalkthroughViewedBody(
                canShow = parcel.readInt() != 0,
                step = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<WalkthroughViewedBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
