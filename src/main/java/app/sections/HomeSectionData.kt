package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One tab of the home feed (an entry of home_tabs.data): its key and title, and the sections shown in it, which
 * come in the same shape as the home page's own sections.
 */
class HomeSectionData(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("data")
    val data: HomeSectionsResponse = HomeSectionsResponse(),
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSectionData> = object : Parcelable.Creator<HomeSectionData> {
            override fun createFromParcel(source: Parcel): HomeSectionData =
                HomeSectionData(source.readString(), source.readString(), HomeSectionsResponse.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<HomeSectionData?> = arrayOfNulls(size)
        }
    }
}
