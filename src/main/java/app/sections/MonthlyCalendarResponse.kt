/*
 * Wraps an optional monthly calendar in an error-capable response and parcels it as a presence
 * flag followed, when present, by the nested content's own layout.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class MonthlyCalendarResponse(
    @SerializedName("monthly_calendar")
    val monthlyCalendar: MonthlyCalendarContentResponse? = null
) : ErrorResponse(0), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the calendar is parceled, and a null one writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val calendar = monthlyCalendar
        if (calendar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            calendar.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyCalendarResponse> =
            object : Parcelable.Creator<MonthlyCalendarResponse> {
                override fun newArray(size: Int): Array<MonthlyCalendarResponse?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): MonthlyCalendarResponse {
                    var calendar: MonthlyCalendarContentResponse? = null
                    // A non-zero flag hands the rest of the parcel to the nested creator, which
                    // reads exactly what writeToParcel wrote.
                    if (parcel.readInt() != 0) {
                        calendar =
                            MonthlyCalendarContentResponse.CREATOR.createFromParcel(parcel)
                    }
                    return MonthlyCalendarResponse(calendar)
                }
            }
    }
}
