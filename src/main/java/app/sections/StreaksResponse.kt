/*
 * Holds streak progress read by Gson and moves it across a Parcel by hand. createFromParcel
 * mirrors writeToParcel field by field: three strings, the flagged counter, the goal list, then
 * title and subtitle. A new field must be added to both in the same position.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class StreaksResponse(
	@SerializedName("type") val type: String? = null,
	@SerializedName("start_date") val startDate: String? = null,
	@SerializedName("end_date") val endDate: String? = null,
	@SerializedName("streak_counter") val streakCounter: Int? = null,
	@SerializedName("streak_to_achieve") val streaksToAchieve: List<String?>? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("subtitle") val subtitle: String? = null
) : OrderedErrorResponse(), Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(startDate)
		parcel.writeString(endDate)
		// A leading 0 marks a null counter, 1 a present one
		if (streakCounter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A counter of 5 is written as 1 then 5. The reader reads the second int only when the
			// first is nonzero.
			parcel.writeInt(streakCounter)
		}
		// writeStringList paired with createStringArrayList keeps a null list as null and allows
		// null entries inside it.
		parcel.writeStringList(streaksToAchieve)
		parcel.writeString(title)
		parcel.writeString(subtitle)
	}

	companion object CREATOR : Parcelable.Creator<StreaksResponse> {
		override fun createFromParcel(parcel: Parcel): StreaksResponse {
			return StreaksResponse(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<StreaksResponse?> {
			return arrayOfNulls(size)
		}
	}
}
