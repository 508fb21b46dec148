/*
 * Wraps the optional data object returned when discovery is reported complete. It parcels that
 * object as a presence flag followed, when present, by DataResponse's own fields. The no-argument
 * constructor yields an instance whose data is null.
 */
package discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompleteDiscoveryResponse(
    @SerializedName("data")
    val data: DataResponse?,
) : Parcelable {
    constructor() : this(
        null,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            // 0 alone means no data; 1 is followed by DataResponse's single int. That is why the
            // creator below checks the flag before handing the parcel on.
            if (data == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                data.writeToParcel(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteDiscoveryResponse> = CompleteDiscoveryResponseCreator()
    }

    class CompleteDiscoveryResponseCreator : Parcelable.Creator<CompleteDiscoveryResponse> {
        override fun createFromParcel(parcel: Parcel): CompleteDiscoveryResponse {
            return CompleteDiscoveryResponse(
                data = with(parcel) {
                    if (readInt() == 0) {
                        null
                    } else {
                        DataResponse.CREATOR.createFromParcel(this)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<CompleteDiscoveryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
