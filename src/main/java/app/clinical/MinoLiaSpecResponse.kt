/*
 * Describes a form spec (key, optional description, active flag, ordered pages) and parcels those
 * fields in that order. The pages follow as a count and then each page through writeParcelable.
 * createFromParcel reads the fields back in the same sequence and rebuilds the list in page order.
 */
package app.clinical

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.clinical.form.logic.form.MinoLiaPageResponse

data class MinoLiaSpecResponse(
    @SerializedName("key") private val key: String,
    @SerializedName("description") private val description: String?,
    @SerializedName("active") private val active: Boolean,
    @SerializedName("pages") val pages: List<MinoLiaPageResponse>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeInt(if (active) 1 else 0)
        // List size followed by each page
        parcel.writeInt(pages.size)
        for (page in pages) {
            parcel.writeParcelable(page, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaSpecResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MinoLiaSpecResponse {
            val key = parcel.readString()
            val description = parcel.readString()
            val active = parcel.readInt() != 0
            val size = parcel.readInt()
            // The count presizes the list, and a count of zero gives an empty page list.
            val pages = ArrayList<MinoLiaPageResponse?>(size)
            repeat(size) {
                pages.add(parcel.readParcelable(MinoLiaSpecResponse::class.java.classLoader))
            }
            // key!! throws NullPointerException if a null key was read, because the constructor
            // takes a non-null key.
            return MinoLiaSpecResponse(key!!, description, active, pages as List<MinoLiaPageResponse>)
        }

        override fun newArray(size: Int): Array<MinoLiaSpecResponse?> {
            return arrayOfNulls(size)
        }
    }
}
