/*
 * Bundles a pickup schedule with an address and carries both through an Android Parcel: the
 * schedule's fields are written first and then the address's, and the creator reads them back in
 * that same order. Equality and hash compare both parts.
 */
package app.pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PickupPayload(
    @SerializedName("schedule") private val schedule: PickupSchedule,
    @SerializedName("address") private val address: PickupAddress
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            schedule.writeToParcel(this, flags)
            address.writeToParcel(this, flags)
        }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PickupPayload -> this.schedule == other.schedule && this.address == other.address
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Only the schedule hash is multiplied by 31 before the address hash is added. Payloads
        // with equal schedules and addresses therefore always get the same hash.
        var result = 31 * schedule.hashCode()
        result += address.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickupPayload(schedule=$schedule, address=$address)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupPayload> =
            object : Parcelable.Creator<PickupPayload> {
                override fun createFromParcel(source: Parcel) =
                    PickupPayload(PickupSchedule.CREATOR.createFromParcel(source), kotlinx.parcelize.parcelableCreator<PickupAddress>().createFromParcel(source))

                override fun newArray(size: Int) = arrayOfNulls<PickupPayload>(size)
            }
    }
}
