/*
 * Describes one selectable option, with a non-null value and optional display strings, parcelled
 * as five strings in the order value, label, title, icon, description. EnrollmentConfigResponse
 * writes and reads these strings inline within its options list, so this order also fixes that
 * parcel's layout.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentOptionResponse(
    @SerializedName("value") val value: String,
    @SerializedName("label") val label: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("description") val description: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentOptionResponse> = object : Parcelable.Creator<EnrollmentOptionResponse> {
            override fun createFromParcel(`in`: Parcel): EnrollmentOptionResponse {
                // The first string is asserted non-null because value is non-nullable, so a parcel
                // that holds null in that position throws NullPointerException here.
                return EnrollmentOptionResponse(
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<EnrollmentOptionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(label)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(description)
    }
}
