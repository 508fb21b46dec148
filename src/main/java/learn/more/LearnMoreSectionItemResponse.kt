/*
 * Learn-more section item mapped by Gson and made Parcelable, with an optional title and a
 * required description, parceled as two strings in declaration order.
 */
package learn.more

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

internal data class LearnMoreSectionItemResponse(
    @SerializedName("title") override val title: String?,
    @SerializedName("description") override val description: String
) : LearnMoreSectionItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<LearnMoreSectionItemResponse> = object : Creator<LearnMoreSectionItemResponse> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                LearnMoreSectionItemResponse(
                    readString(),
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LearnMoreSectionItemResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
    }
}
