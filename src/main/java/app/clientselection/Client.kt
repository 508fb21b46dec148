/*
 * Holds a client's name, region and optional URL and id, and writes them to an Android Parcel so
 * the object can be passed between components.
 */
package app.clientselection

import android.os.Parcel
import android.os.Parcelable

data class Client(
    val name: String,
    val region: String,
    val url: String?,
    val id: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(region)
        parcel.writeString(url)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client {
            // Reads the fields in the same order writeToParcel wrote them; a null name or region
            // throws here.
            return Client(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Client?> {
            return arrayOfNulls(size)
        }
    }
}
