/*
 * Holds one appointment parsed by Gson from snake_case JSON keys and lets it travel in a Parcel.
 * writeToParcel and createFromParcel use the same field order, which differs from the
 * constructor's: duration comes fifth, after the four leading strings. The reader then passes the
 * values back in constructor order. hashCode is written out by hand over the same seven fields as
 * the generated equals, so equal objects hash equally.
 */
package reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppointmentResponse(
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("unit")
    val unit: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel stores no field names and values are read back purely by position. Any change
        // to this sequence must be made in createFromParcel at the same index.
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(status)
        parcel.writeString(eventType)
        parcel.writeInt(duration)
        parcel.writeString(timezone)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The duration comes after the event type here, unlike in the constructor.
    override fun toString(): String {
        return "AppointmentResponse(startDate=$startDate, endDate=$endDate, status=$status, " +
            "eventType=$eventType, duration=$duration, timezone=$timezone, unit=$unit)"
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + duration
        result = 31 * result + timezone.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<AppointmentResponse> {
        override fun createFromParcel(parcel: Parcel): AppointmentResponse {
            // Each !! throws if a string slot holds null. Every field here is non-null, so a
            // parcel produced by writeToParcel fills all of them.
            val startDate = parcel.readString()!!
            val endDate = parcel.readString()!!
            val status = parcel.readString()!!
            val eventType = parcel.readString()!!
            val duration = parcel.readInt()
            val timezone = parcel.readString()!!
            val unit = parcel.readString()!!
            return AppointmentResponse(startDate, duration, endDate, status, eventType, timezone, unit)
        }

        override fun newArray(size: Int): Array<AppointmentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
