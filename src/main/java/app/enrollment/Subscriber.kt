/*
 * Holds a subscriber's birthdate, names and relationship as Gson maps them from JSON, and parcels
 * them as four strings in declaration order.
 */
package app.enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subscriber(
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("relationship") val relationship: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthdate)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(relationship)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Subscriber> {
        /**
         * This reads the four strings back in the order writeToParcel wrote them. All are asserted
         * non-null, so a null in the Parcel throws here instead of building a Subscriber.
         */
        override fun createFromParcel(p: Parcel): Subscriber {
            return Subscriber(
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Subscriber?> = arrayOfNulls(size)
    }
}
