/*
 * Holds streak activation data read by Gson and moves it across a Parcel by hand. createFromParcel
 * reads values in exactly the order writeToParcel writes them: the flagged active value, then five
 * nullable strings.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class StreaksActivationResponse(
	@SerializedName("active") val active: Boolean? = null,
	@SerializedName("type") val type: String? = null,
	@SerializedName("start_date") val startDate: String? = null,
	@SerializedName("end_date") val endDate: String? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("subtitle") val subtitle: String? = null
) : OrderedErrorResponse(), Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0 marks a null value, 1 a present one
		if (active == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, false writes 1 then 0, and null writes only 0. The reader reads a
			// second int only after a nonzero first one, so both cases decode back to the same
			// value.
			parcel.writeInt(if (active) 1 else 0)
		}
		parcel.writeString(type)
		parcel.writeString(startDate)
		parcel.writeString(endDate)
		parcel.writeString(title)
		parcel.writeString(subtitle)
	}

	companion object CREATOR : Parcelable.Creator<StreaksActivationResponse> {
		override fun createFromParcel(parcel: Parcel): StreaksActivationResponse {
			return StreaksActivationResponse(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<StreaksActivationResponse?> {
			return arrayOfNulls(size)
		}
	}
}
