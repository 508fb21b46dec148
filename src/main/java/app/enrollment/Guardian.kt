/*
 * Holds a guardian's email and names as Gson maps them from JSON, and parcels them as three
 * strings in that order.
 */
package app.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Guardian(
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Guardian> {
        override fun createFromParcel(p: Parcel): Guardian {
            // Kotlin evaluates arguments left to right, so the reads fill email, first name and
            // last name in written order.
            return Guardian(p.readString()!!, p.readString()!!, p.readString()!!)
        }

        override fun newArray(size: Int): Array<Guardian?> = arrayOfNulls(size)
    }
}
