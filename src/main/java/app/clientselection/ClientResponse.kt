/*
 * One client entry that Gson maps from the JSON keys name, url and client_id, written to a Parcel
 * as three strings in that order.
 */
package app.clientselection

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ClientResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("client_id")
    val id: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ClientResponse> {
        override fun createFromParcel(parcel: Parcel): ClientResponse {
            // Must read in the same order as writeToParcel, because ClientListResponse reads these
            // records back to back from one parcel; only name is required to be non-null.
            return ClientResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClientResponse?> {
            return arrayOfNulls(size)
        }
    }
}
