/*
 * Field-free Parcelable acknowledgement; writeToParcel emits one int and CREATOR consumes it.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

class Ack : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields; a placeholder value is written
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Ack> {
        override fun createFromParcel(parcel: Parcel): Ack {
            // The value is read and discarded so the parcel position stays in step with what
            // writeToParcel wrote.
            parcel.readInt()
            return Ack()
        }

        override fun newArray(size: Int) = arrayOfNulls<Ack>(size)
    }
}
