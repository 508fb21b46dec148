package health.acc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateAlroRaRequestBody(
    @SerializedName("data") val data: List<AlroRaData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Element count followed by each element's own parcel form
        parcel.writeInt(data.size)
        for (item in data) {
            // Elements carry no markers of their own, so reading relies on AlroRaData's exact
            // field order.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateAlroRaRequestBody> {
            override fun createFromParcel(parcel: Parcel): UpdateAlroRaRequestBody {
                // A negative count from a malformed parcel makes the ArrayList constructor throw.
                // An empty list writes only 0.
                val size = parcel.readInt()
                val list = ArrayList<AlroRaData>(size)
                repeat(size) { list.add(AlroRaData.CREATOR.createFromParcel(parcel)) }
                return UpdateAlroRaRequestBody(list)
            }

            override fun newArray(size: Int): Array<UpdateAlroRaRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
