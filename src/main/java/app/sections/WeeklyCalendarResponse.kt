/*
 * Carries a weekly calendar payload that Gson decodes, with every field defaulting to null so the
 * class can be built with no arguments, on top of an OrderedErrorResponse created with null.
 * writeToParcel puts only these five fields into the parcel, and CREATOR reads them back in the
 * same order. Each nullable Int and the day list go behind a presence flag of 0 or 1.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class WeeklyCalendarResponse(
	@SerializedName("sessions_commited")
	val sessionsCommitted: Int? = null,
	@SerializedName("session_done")
	val sessionsDone: Int? = null,
	@SerializedName("week_days")
	val homeCalendarDayResponses: List<HomeCalendarDayResponse>? = null,
	@SerializedName("monthly_start_date")
	val monthlyStartDate: String? = null,
	@SerializedName("monthly_end_date")
	val monthlyEndDate: String? = null
) : OrderedErrorResponse(null), Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (sessionsCommitted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sessionsCommitted)
		}
		if (sessionsDone == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sessionsDone)
		}
		if (homeCalendarDayResponses == null) {
			parcel.writeInt(0)
		} else {
			// Presence flag, size, then each item without per-item markers
			parcel.writeInt(1)
			// A list of two days goes out as 1, 2, then two day records; an empty list goes out as
			// 1, 0.
			parcel.writeInt(homeCalendarDayResponses.size)
			for (day in homeCalendarDayResponses) {
				day.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(monthlyStartDate)
		parcel.writeString(monthlyEndDate)
	}

	companion object CREATOR : Parcelable.Creator<WeeklyCalendarResponse> {
		override fun createFromParcel(parcel: Parcel): WeeklyCalendarResponse {
			val sessionsCommitted = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
			val sessionsDone = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
			var days: ArrayList<HomeCalendarDayResponse>? = null
			// A flag of 0 leaves days null, while a flag of 1 with size 0 gives an empty list, so
			// null and empty come back as distinct values.
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				days = ArrayList(size)
				for (i in 0 until size) {
					days.add(HomeCalendarDayResponse.CREATOR.createFromParcel(parcel))
				}
			}
			return WeeklyCalendarResponse(
				sessionsCommitted,
				sessionsDone,
				days,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<WeeklyCalendarResponse?> {
			return arrayOfNulls(size)
		}
	}
}
