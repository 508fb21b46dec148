/*
 * Describes a slot-booking payload with a keep_pt flag, a timezone, the selected languages and an
 * optional slot, all mapped by Gson names. It parcels the boolean as an int, then the string and
 * the list, then a presence flag before the slot. createFromParcel reads the same sequence back.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleSlotDataRequest(
    @SerializedName("keep_pt") val keepPt: Boolean,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("selected_languages") val selectedLanguages: List<String>,
    @SerializedName("slot") val slot: AvailableSlotResponse?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (keepPt) 1 else 0)
        dest.writeString(timezone)
        dest.writeStringList(selectedLanguages)
        // Flag 0 means no slot follows; 1 means the slot's start and end strings follow.
        if (slot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            slot.writeToParcel(dest, flags);
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleSlotDataRequest> =
            object : Parcelable.Creator<EnrollmentScheduleSlotDataRequest> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleSlotDataRequest {
                    return EnrollmentScheduleSlotDataRequest(
                        keepPt = source.readInt() != 0,
                        timezone = source.readString()!!,
                        selectedLanguages = source.createStringArrayList()!!,
                        slot = if (source.readInt() == 0) null else AvailableSlotResponse.CREATOR.createFromParcel(
                            source
                        ),
                    )
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleSlotDataRequest?> {
                    return arrayOfNulls<EnrollmentScheduleSlotDataRequest?>(size)
                }
            }
    }
}
