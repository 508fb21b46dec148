/*
 * Holds one answer option of an onboarding question and parcels its four fields in declaration
 * order: key, label, the free-text flag, then the icon URL.
 */
package app.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeBooleanParcel
import com.google.gson.annotations.SerializedName

data class OptionResponse(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("label")
    val label: String?,
    @field:SerializedName("is_free_text")
    val isFreeText: Boolean?,
    @field:SerializedName("icon_url")
    val iconUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class OptionResponseCreator : android.os.Parcelable.Creator<OptionResponse> {
        override fun createFromParcel(parcel: Parcel): OptionResponse {
            // The key is required: a null string in the parcel makes the !! throw
            // NullPointerException.
            return OptionResponse(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OptionResponse?> {
            return arrayOfNulls<OptionResponse>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.label)
        val isFreeText = this.isFreeText
        // The free-text flag has three states; the reader takes a zero as null and otherwise reads
        // a second int, where nonzero means true, so this branch must leave the same
        // marker-then-value layout.
        if (isFreeText == null) {
            dest.writeInt(0)
        } else {
            writeBooleanParcel(dest, 1, isFreeText)
        }
        dest.writeString(this.iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<OptionResponse> = OptionResponseCreator()

    }
}
