/*
 * Describes one summary content entry decoded from JSON: a required type, several optional
 * strings, an optional call-time object and an optional list of column items. writeToParcel lays
 * out the fields in declaration order and marks each nullable nested value with a 0/1 flag. The
 * CREATOR reads them back in exactly that order to rebuild the entry.
 */
package enrollment.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentSummaryContentDataResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: EnrollmentSummaryCallTimeDataResponse?,
    @SerializedName("columns")
    val columns: List<EnrollmentSummaryContentItemResponse>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(text)
        dest.writeString(value)
        dest.writeString(imageUrl)
        dest.writeString(title)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        // Column items go through writeParcelable, which records each item's class name before its
        // fields, unlike the nested data object above, which is written inline.
        if (columns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(columns.size)
            for (value in columns)
                dest.writeParcelable(value, flags)
        }
        dest.writeString(description)
        dest.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentSummaryContentDataResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentSummaryContentDataResponse =
            EnrollmentSummaryContentDataResponse(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else EnrollmentSummaryCallTimeDataResponse.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else {
                    // For three columns the parcel holds 1, 3 and then three items. The size only
                    // presizes the list and sets the loop count.
                    val size = source.readInt()
                    val list = ArrayList<EnrollmentSummaryContentItemResponse>(size)
                    for (i in 0 until size) {
                        // readParcelable needs the class loader to resolve the recorded class
                        // name, and !! turns a null item into an exception.
                        list.add(
                            source.readParcelable<EnrollmentSummaryContentItemResponse>(
                                EnrollmentSummaryContentDataResponse::class.java.classLoader
                            )!!
                        )
                    }
                    list
                },
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<EnrollmentSummaryContentDataResponse?> =
            arrayOfNulls(size)
    }
}
