/*
 * Holds the accepted flag from the discovery-completion data and parcels it as a single int. The
 * no-argument constructor defaults accepted to false.
 */
package discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataResponse(
    @SerializedName("accepted")
    val accepted: Boolean,
) : Parcelable {
    constructor() : this(
        false,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
            it.writeInt(if (accepted) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataResponse> = DataResponseCreator()
    }

    class DataResponseCreator : Parcelable.Creator<DataResponse> {
        override fun createFromParcel(parcel: Parcel): DataResponse {
            return DataResponse(
                accepted = with(parcel) {
                    readInt() != 0
                },
            )
        }

        override fun newArray(size: Int): Array<DataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
