/*
 * Identifies one navigation step by optional type and key strings, parcelled as two strings in
 * that order. EnrollmentNavigationResponse writes these fields inline after its own presence ints,
 * so both classes depend on this layout. A null type or key survives the round trip because
 * writeString and readString both carry nulls.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NavigationResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("key")
    val key: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationResponse> = object : Parcelable.Creator<NavigationResponse> {
            override fun createFromParcel(`in`: Parcel): NavigationResponse {
                return NavigationResponse(
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<NavigationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(key)
    }
}
