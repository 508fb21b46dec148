/*
 * Models one region's entry in the client-list response, which Gson fills from the JSON keys
 * clients, region and region_description. It is also parcelable: the client list is written as a
 * count followed by each ClientResponse in turn, then the two region strings.
 */
package app.clientselection

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ClientListResponse(
    @SerializedName("clients")
    val clients: List<ClientResponse>,
    @SerializedName("region")
    val region: String,
    @SerializedName("region_description")
    val regionDescription: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(clients.size)
        for (client in clients) {
            client.writeToParcel(dest, flags)
        }
        dest.writeString(region)
        dest.writeString(regionDescription)
    }

    companion object CREATOR : Parcelable.Creator<ClientListResponse> {
        override fun createFromParcel(parcel: Parcel): ClientListResponse {
            // The count written first tells how many ClientResponse records follow; for example, 2
            // means two name/url/id groups are read before region.
            val size = parcel.readInt()
            val clients = ArrayList<ClientResponse>(size)
            var i = 0
            while (i != size) {
                clients.add(ClientResponse.CREATOR.createFromParcel(parcel))
                i++
            }
            return ClientListResponse(
                clients,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClientListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
