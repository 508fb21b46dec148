/*
 * Parcelable request carrying a single from string, written and read as one string field.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class SyncRequest(
    val from: String
): Parcelable {
    /**
     * A null string in the parcel fails the !! with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        from = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "SyncRequestWearOS(from=$from)"

    companion object CREATOR : Parcelable.Creator<SyncRequest> {
        override fun createFromParcel(parcel: Parcel): SyncRequest = SyncRequest(parcel)
        override fun newArray(size: Int): Array<SyncRequest?> = arrayOfNulls(size)
    }
}
