/*
 * Holds optional streak data read from JSON by Gson, with every field defaulting to null, and
 * carries it across Android Parcels. The parcel order differs from constructor order: type,
 * startDate and endDate come first, then timeConfig behind a presence flag, then imageUrl.
 * StreaksResponseCreator reads in exactly that order, so writer and reader must change together.
 */
package activation.journey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StreaksResponse(
    @SerializedName("time_config") val timeConfig: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StreaksResponse) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (startDate != other.startDate) {
            return false
        }
        if (endDate != other.endDate) {
            return false
        }
        if (timeConfig != other.timeConfig) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // On a nullable String, hashCode returns 0 for null, so a missing type hashes safely like
        // the other nullable fields.
        var result = type.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (timeConfig?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StreaksResponse(type=$type, startDate=$startDate, endDate=$endDate, timeConfig=$timeConfig, imageUrl=$imageUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // Parcel has no nullable int write, so a flag goes first: timeConfig 5 writes 1 then 5,
        // while null writes only 0.
        timeConfig?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(imageUrl)
    }

    class StreaksResponseCreator : Parcelable.Creator<StreaksResponse> {
        override fun createFromParcel(parcel: Parcel): StreaksResponse {
            return StreaksResponse(
                type = parcel.readString(),
                startDate = parcel.readString(),
                endDate = parcel.readString(),
                timeConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                imageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StreaksResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreaksResponse> = StreaksResponseCreator()
    }
}
