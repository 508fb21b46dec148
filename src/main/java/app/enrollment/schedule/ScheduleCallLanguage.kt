/*
 * Holds one language choice for a schedule call, mapped from the JSON keys key, img and title, and
 * parcelled as three strings in that order.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Language option for a schedule call, with its key, image and title.
 */
data class ScheduleCallLanguage(
    @SerializedName("key") val key: String,
    @SerializedName("img") val image: String,
    @SerializedName("title") val title: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(image)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleCallLanguage> {
            // Reads the strings in the order writeToParcel wrote them; each non-null assertion
            // throws if a null string is read, so all three fields must be present.
            override fun createFromParcel(parcel: Parcel) = ScheduleCallLanguage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ScheduleCallLanguage?> = arrayOfNulls(size)
        }
    }
}
