/*
 * Holds activity-day data that Gson reads from snake_case JSON keys, and moves it across a Parcel
 * by hand. writeToParcel and createFromParcel must walk the fields in the same order: the list
 * size, each week day, the two counters, then the two nullable dates.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class ActivitiesDaysResponse(
	@SerializedName("week_days") val weekDays: List<WeekDays> = listOf(),
	@SerializedName("active_days") val activeDays: Int,
	@SerializedName("all_sessions_performed_days") val allSessionsPerformedDays: Int,
	@SerializedName("monthly_start_date") val monthlyStartDate: String? = null,
	@SerializedName("monthly_end_date") val monthlyEndDate: String? = null
) : OrderedErrorResponse(), Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The count prefix tells the reader how many entries to rebuild, so two week days are
		// written as 2 followed by both entries.
		parcel.writeInt(weekDays.size)
		for (weekDay in weekDays) {
			weekDay.writeToParcel(parcel, flags)
		}
		parcel.writeInt(activeDays)
		parcel.writeInt(allSessionsPerformedDays)
		parcel.writeString(monthlyStartDate)
		parcel.writeString(monthlyEndDate)
	}

	companion object CREATOR : Parcelable.Creator<ActivitiesDaysResponse> {
		override fun createFromParcel(parcel: Parcel): ActivitiesDaysResponse {
			val size = parcel.readInt()
			val weekDays = ArrayList<WeekDays>(size)
			repeat(size) {
				// Each entry is read with the parcelize creator for WeekDays, so it must match the
				// layout its writeToParcel writes.
				weekDays.add(kotlinx.parcelize.parcelableCreator<WeekDays>().createFromParcel(parcel))
			}
			return ActivitiesDaysResponse(
				weekDays,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ActivitiesDaysResponse?> {
			return arrayOfNulls(size)
		}
	}
}
