/*
 * Holds a pickup date and time as two private non-null strings and moves them through a Parcel,
 * date first, then time. Equality, hash and text form cover both fields.
 */
package app.pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PickupSchedule(
    @SerializedName("date") private val date: String,
    @SerializedName("time") private val time: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            // This order is the contract with createFromParcel and with PickupPayload, whose
            // parcel holds these two strings ahead of the address.
            writeString(date)
            writeString(time)
        }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PickupSchedule -> this.date == other.date && this.time == other.time
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = 31 * date.hashCode()
        result += time.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickupSchedule(date=$date, time=$time)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupSchedule> =
            object : Parcelable.Creator<PickupSchedule> {
                override fun createFromParcel(source: Parcel): PickupSchedule {
                    // A null read at either position throws NullPointerException from the !!
                    // operator.
                    return PickupSchedule(date = source.readString()!!, time = source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<PickupSchedule>(size)
            }
    }
}
