/*
 * Holds one delivery order's status, dates, addresses and error flag, and writes it to and
 * rebuilds it from an Android Parcel field by field in declaration order.
 */
package kit.delivery

import android.os.Parcel
import android.os.Parcelable

data class BelreVel(
    val createdAt: String,
    val deliveredDate: String?,
    val estimateDeliveryDate: String?,
    val orderId: Int?,
    val orderStatus: String,
    val patientAddress: PatientAddress?,
    val pickupAddress: String?,
    val addressType: String?,
    val shippedAt: String?,
    val trackingLink: String?,
    val withError: Boolean,
    val errorKey: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The nullable Int and the nested address are each preceded by a 1/0 marker int, so the reader
     * knows whether a value follows. Strings need no marker because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(createdAt)
            writeString(deliveredDate)
            writeString(estimateDeliveryDate)
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderId)
            }
            writeString(orderStatus)
            if (patientAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                patientAddress.writeToParcel(dest, flags)
            }
            writeString(pickupAddress)
            writeString(addressType)
            writeString(shippedAt)
            writeString(trackingLink)
            // The Boolean is stored as an int and is read back as true for any nonzero value.
            writeInt(if (withError) 1 else 0)
            writeString(errorKey)
        }
    }

    companion object CREATOR : Parcelable.Creator<BelreVel> {
        /**
         * Reads must match the write order exactly. createdAt and orderStatus are asserted
         * non-null, so a parcel with null in either slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BelreVel =
            BelreVel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) PatientAddress.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<BelreVel?> = arrayOfNulls(size)
    }
}
