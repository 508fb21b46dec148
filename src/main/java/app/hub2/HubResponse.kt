/*
 * Models the hub endpoint's reply: flags that default to false when absent and an optional list of
 * HubProgram entries. It extends ErrorResponse and is Parcelable. writeToParcel and
 * createFromParcel mirror each other field by field and nest each program through HubProgram's own
 * parcel methods, so a layout change in either class needs both sides changed. equals and hashCode
 * compare only the five properties declared here and nothing inherited from ErrorResponse.
 */
package app.hub2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

class HubResponse(
	@SerializedName("on_call_available")
	val onCallAvailable: Boolean = false,
	@SerializedName("show_learn_more")
	val showLearnMore: Boolean = false,
	@SerializedName("programs")
	val programs: List<HubProgram>? = null,
	@SerializedName("show_triage")
	val showTriage: Boolean = false,
	@SerializedName("kit_not_returned")
	val kitNotReturned: Boolean = false,
) : ErrorResponse(), Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (this.onCallAvailable) 1 else 0)
		dest.writeInt(if (this.showLearnMore) 1 else 0)
		// A null list and an empty list stay distinct: null writes a single 0, while an empty list
		// writes 1 and then size 0.
		if (this.programs == null) {
			dest.writeInt(0)
		} else {
			// Presence flag, then the size, then each program
			dest.writeInt(1)
			dest.writeInt(this.programs.size)
			for (program in this.programs) {
				program.writeToParcel(dest, flags)
			}
		}
		dest.writeInt(if (this.showTriage) 1 else 0)
		dest.writeInt(if (this.kitNotReturned) 1 else 0)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HubResponse) return false

		if (onCallAvailable != other.onCallAvailable) return false
		if (showLearnMore != other.showLearnMore) return false
		if (programs != other.programs) return false
		if (showTriage != other.showTriage) return false
		if (kitNotReturned != other.kitNotReturned) return false

		return true
	}

	override fun hashCode(): Int {
		var result = onCallAvailable.hashCode()
		result = 31 * result + showLearnMore.hashCode()
		result = 31 * result + (programs?.hashCode() ?: 0)
		result = 31 * result + showTriage.hashCode()
		result = 31 * result + kitNotReturned.hashCode()
		return result
	}

	override fun toString(): String {
		return "HubResponse(" +
			"onCallAvailable=$onCallAvailable, " +
			"showLearnMore=$showLearnMore, " +
			"programs=$programs, " +
			"showTriage=$showTriage, " +
			"kitNotReturned=$kitNotReturned" +
			")"
	}

	companion object CREATOR: Parcelable.Creator<HubResponse> {

		override fun createFromParcel(parcel: Parcel): HubResponse {
			return HubResponse(
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else {
					// For example, two programs are read as flag 1, size 2, then two HubProgram
					// records in sequence. These reads must consume exactly what each program
					// wrote, or the trailing showTriage and kitNotReturned ints are misread.
					val size = parcel.readInt()
					val list = ArrayList<HubProgram>(size)
					repeat(size) {
						list.add(HubProgram.CREATOR.createFromParcel(parcel))
					}
					list
				},
				parcel.readInt() != 0,
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<HubResponse?> {
			return arrayOfNulls(size)
		}
	}
}
