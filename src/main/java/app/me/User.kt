/*
 * Models a user's names and birth date, read from JSON by Gson and passed as a Parcelable. The
 * preferred name is private, and callers reach it only through displayName. The parcel holds four
 * strings in constructor order, and writeToParcel and createFromParcel must keep the same order.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User2(
    @SerializedName("preferred_name")
    private val preferredName: String?,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("dob")
    val birthDate: String
) : Parcelable {
    // Preferred name when it is set and not empty, otherwise the first name

    val displayName: String
        get() = preferredName.takeUnless { it.isNullOrEmpty() } ?: firstName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The preferred name is written even when null, so the reader gets back exactly what was
        // stored.
        dest.writeString(preferredName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(birthDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 {
            // Only the first string, the preferred name, may be null; the other three reads assert
            // non-null and throw if a null was written.
            return User2(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<User2?> {
            return arrayOfNulls(size)
        }
    }
}
