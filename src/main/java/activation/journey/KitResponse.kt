/*
 * Parcelable kit details with a nullable delivery flag, plus hand-written hashCode and toString.
 */
package activation.journey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KitResponse(
    @SerializedName("animation_url") val animationUrl: String?,
    @SerializedName("delivered") val delivered: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses both properties, as the generated equals does, so equal objects get equal hashes. For
     * delivered=true and a null URL the result is 1231 * 31 = 38161.
     */
    override fun hashCode(): Int {
        return (delivered?.hashCode() ?: 0) * 31 + (animationUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "KitResponse(delivered=$delivered, animationUrl=$animationUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel order is delivered first, then the URL, which is the reverse of the
        // constructor. The reader below follows this order: 0 for null, or 1 followed by 1 for
        // true or 0 for false.
        if (delivered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (delivered) 1 else 0)
        }
        parcel.writeString(animationUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KitResponse> = object : Parcelable.Creator<KitResponse> {
            override fun createFromParcel(parcel: Parcel): KitResponse {
                return KitResponse(
                    delivered = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    animationUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<KitResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
