/*
 * Holds resource ids for a motivation quote and a description, plus an optional integer argument
 * for the description, for kotlinx serialization and Android parcels. WeekStatus writes this
 * object inside its own parcel, so the field order here also fixes that layout.
 */
package engagement2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WeeklyGoalStatusDescription(
    val motivationQuoteRes: Int,
    val descriptionRes: Int,
    val descriptionArg: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(motivationQuoteRes)
        parcel.writeInt(descriptionRes)
        // A nullable Int is written as a flag and then the value. For example, null gives one int
        // 0, and 7 gives the ints 1 then 7.
        if (descriptionArg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionArg)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyGoalStatusDescription> =
            object : Parcelable.Creator<WeeklyGoalStatusDescription> {
                override fun createFromParcel(parcel: Parcel): WeeklyGoalStatusDescription =
                    WeeklyGoalStatusDescription(
                        motivationQuoteRes = parcel.readInt(),
                        descriptionRes = parcel.readInt(),
                        descriptionArg = if (parcel.readInt() == 0) null else parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<WeeklyGoalStatusDescription?> = arrayOfNulls(size)
            }
    }
}
