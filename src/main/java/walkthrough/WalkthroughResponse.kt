/*
 * Walkthrough response read from JSON by Gson and passed through a Parcel. writeToParcel and
 * CREATOR must mirror each other: a 0/1 presence int, then the size, then each step in
 * WalkthroughStepResponse's own layout.
 */
package walkthrough

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WalkthroughResponse(
    @SerializedName("steps") val steps: List<WalkthroughStepResponse>?
) : ErrorResponse(0), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = steps
        // A null list writes only 0, so createFromParcel restores null rather than an empty list.
        if (list == null) {
            dest.writeInt(0)
            return
        }
        // presence flag, then the size, then each step in order
        dest.writeInt(1)
        dest.writeInt(list.size)
        for (step in list) {
            step.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughResponse> = object : Parcelable.Creator<WalkthroughResponse> {
            override fun createFromParcel(parcel: Parcel): WalkthroughResponse {
                val steps: ArrayList<WalkthroughStepResponse>?
                if (parcel.readInt() == 0) {
                    steps = null
                } else {
                    val size = parcel.readInt()
                    // The capacity comes from the written size. For example, steps [a, b] are
                    // parceled as 1, 2, a, b and read back in that order.
                    steps = ArrayList(size)
                    for (i in 0 until size) {
                        steps.add(WalkthroughStepResponse.CREATOR.createFromParcel(parcel))
                    }
                }
                return WalkthroughResponse(steps)
            }

            override fun newArray(size: Int): Array<WalkthroughResponse?> = arrayOfNulls(size)
        }
    }
}
