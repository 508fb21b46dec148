/*
 * Adds an optional order to ErrorResponse and makes it Parcelable. Only order goes into the
 * parcel, as a flag int 1 followed by the value, or a lone 0 for null. CREATOR reads that same
 * layout, so the inherited error fields come back at their defaults after unparcelling.
 */
package api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class OrderedErrorResponse @JvmOverloads constructor(
    @SerializedName("order")
    val order: Int? = null
) : ErrorResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderedErrorResponse> = object : Parcelable.Creator<OrderedErrorResponse> {
            override fun createFromParcel(parcel: Parcel): OrderedErrorResponse {
                return OrderedErrorResponse(if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderedErrorResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
    }
}
