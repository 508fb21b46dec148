/*
 * Carries an optional list of chosen languages and an optional slot, and parcels both so that null
 * survives a round trip. The string list relies on Parcel's own null encoding, while the slot is
 * preceded by an explicit int flag.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleCallDataResponse(
    @SerializedName("languages") val languages: List<String>?,
    @SerializedName("slot") val slot: AvailableSlotResponse?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(languages)
        // Flag 0 means no slot follows; 1 means the slot's two strings follow.
        if (slot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            slot.writeToParcel(dest, flags);
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleCallDataResponse> =
            object : Parcelable.Creator<EnrollmentScheduleCallDataResponse> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleCallDataResponse {
                    // createStringArrayList gives back null when a null list was written, which
                    // matches the nullable languages field. The flag and the slot are read after
                    // the list, in write order.
                    return EnrollmentScheduleCallDataResponse(
                        languages = source.createStringArrayList(),
                        slot = if (source.readInt() == 0) null else AvailableSlotResponse.CREATOR.createFromParcel(
                            source
                        ),
                    )
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleCallDataResponse?> {
                    return arrayOfNulls<EnrollmentScheduleCallDataResponse?>(size)
                }
            }
    }
}
