/*
 * Holds one Gson-parsed home section entry with its key, title and nested sections, and makes it
 * Parcelable by writing the two strings and then handing the rest to SectionsResponse.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeSectionsDataResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sections")
    val sections: SectionsResponse
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        // The nested sections are written inline with no presence flag, so createFromParcel must
        // read them at this same position, right after title.
        sections.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeSectionsDataResponse> {
        override fun createFromParcel(parcel: Parcel): HomeSectionsDataResponse {
            // Reads fields in the order they were written; the !! throws if a null string was
            // parcelled for key or title.
            return HomeSectionsDataResponse(
                key = parcel.readString()!!,
                title = parcel.readString()!!,
                sections = SectionsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HomeSectionsDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
