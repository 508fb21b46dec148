/*
 * Holds a reduced trainer record: an id, name parts, email and an optional photo, parcelled in
 * constructor order.
 */
package app.trainer.model

import android.os.Parcel
import android.os.Parcelable

 // Trainer profile information
data class TrainerProfile(val id: Int, val name: String, val firstName: String, val lastName: String, val email: String, val photo: String?) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(photo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainerProfile> {
        /**
         * Reads the id as an int, then four required strings asserted non-null with !!, then the
         * photo, which may be null. The order must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): TrainerProfile {
            return TrainerProfile(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrainerProfile?> = arrayOfNulls(size)
    }
}
