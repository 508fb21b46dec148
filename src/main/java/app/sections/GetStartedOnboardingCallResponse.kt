/*
 * Holds an onboarding call appointment that Gson decodes, with title, appointment id and image URL
 * required and the rest optional, and carries it through Android Parcels. writeToParcel emits the
 * ten fields in constructor order and nests CallTypeResponse after a presence flag. CREATOR reads
 * them back as constructor arguments, which Kotlin evaluates left to right, so they come out in
 * that same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.dashboard.home.logic.sections.CallTypeResponse
import com.google.gson.annotations.SerializedName

data class GetStartedOnboardingCallResponse(
	@SerializedName("title")
	val title: String,
	@SerializedName("appointment_uuid")
	val appointmentUuid: String,
	@SerializedName("call_date")
	val callDate: String?,
	@SerializedName("call_done")
	val callDone: Boolean,
	@SerializedName("call_link")
	val callLink: String?,
	@SerializedName("call_type")
	val callType: CallTypeResponse?,
	@SerializedName("reschedule_link")
	val rescheduleLink: String?,
	@SerializedName("reschedule_method")
	val rescheduleMethod: String?,
	@SerializedName("image_url")
	val imageUrl: String,
	@SerializedName("call_missed")
	val callMissed: Boolean?
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(appointmentUuid)
		parcel.writeString(callDate)
		// callDone is non-null, so it goes out as a bare 1 or 0 with no presence flag.
		parcel.writeInt(if (callDone) 1 else 0)
		parcel.writeString(callLink)
		if (callType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object writes its own fields inline, so the reader must hand the parcel
			// to its CREATOR at exactly this position.
			callType.writeToParcel(parcel, flags)
		}
		parcel.writeString(rescheduleLink)
		parcel.writeString(rescheduleMethod)
		parcel.writeString(imageUrl)
		// Presence flag followed by the value
		if (callMissed == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (callMissed) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetStartedOnboardingCallResponse> {
		override fun createFromParcel(parcel: Parcel): GetStartedOnboardingCallResponse {
			return GetStartedOnboardingCallResponse(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt().let {
					if (it == 0) {
						null
					} else {
						CallTypeResponse.CREATOR.createFromParcel(parcel)
					}
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
			)
		}

		override fun newArray(size: Int): Array<GetStartedOnboardingCallResponse?> {
			return arrayOfNulls(size)
		}
	}
}
