/*
 * Gson request body that holds the interest id under the JSON key "id". It also implements
 * Parcelable by hand, writing and reading that single string in the same order.
 */
package programs.interest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SetProgramInterestRequestBody(
    @SerializedName("id") val id: String,
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    /**
     * Android looks up a static CREATOR to rebuild instances, so the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SetProgramInterestRequestBody> {
        override fun createFromParcel(parcel: Parcel): SetProgramInterestRequestBody {
            // Throws if the parcel has no string here.
            return SetProgramInterestRequestBody(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SetProgramInterestRequestBody?> {
            return arrayOfNulls(size)
        }
    }


}
