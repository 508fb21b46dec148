/*
 * Wraps a single token string from the "data" JSON object and writes it to, or reads it from, a
 * Parcel as one string.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable

data class DataResponse(
    @com.google.gson.annotations.SerializedName("token")
    val token: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DataResponse> {
        override fun createFromParcel(parcel: Parcel): DataResponse {

            // A null string in the parcel makes !! throw a NullPointerException.
            return DataResponse(parcel.readString()!!)
        }
        override fun newArray(id: Int): Array<DataResponse?> {
            return arrayOfNulls(id)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.token)
    }


}
