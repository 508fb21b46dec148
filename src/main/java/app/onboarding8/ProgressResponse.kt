/*
 * Holds a current/total pair that Gson maps from JSON and carries it through an Android Parcel as
 * two ints, current first and total second.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ProgressResponse (
    @SerializedName(value = "current") public val current: Int,
    @SerializedName(value = "total") public val total: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.current)
        dest.writeInt(this.total)
    }

    /**
     * Reads the two ints back in the order they were written, so swapping them would quietly
     * exchange the fields: 3 of 10 would come back as 10 of 3.
     */
    class ProgressResponseCreator : Parcelable.Creator<ProgressResponse> {
        override fun createFromParcel(parcel: Parcel): ProgressResponse {
            return ProgressResponse(
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ProgressResponse?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProgressResponse> = ProgressResponseCreator()
    }
}
