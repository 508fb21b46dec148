/*
 * Holds one session card that Gson decodes from keys such as is_completed and session_uuid, with
 * every field nullable, and carries it through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order: three strings, then the flagged
 * Boolean, then sessionUuid. The reader then passes the values to the constructor, where
 * isCompleted comes first.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetStartedJalnoVanSessionResponse(
	@SerializedName("is_completed")
	val isCompleted: Boolean?,
	@SerializedName("image_url")
	val imageUrl: String?,
	@SerializedName("title")
	val title: String?,
	@SerializedName("description")
	val description: String?,
	@SerializedName("session_uuid")
	val sessionUuid: String?,
) : Parcelable {
	// Hashes the fields in their declared order, not the constructor order
	override fun hashCode(): Int {
		// With only isCompleted = true and the rest null, the steps give 0, 0, 0, then 1231 (the
		// hash of Boolean true), then 1231 * 31 + 0 = 38161.
		var result = imageUrl?.hashCode() ?: 0
		result = result * 31 + (title?.hashCode() ?: 0)
		result = result * 31 + (description?.hashCode() ?: 0)
		result = result * 31 + (isCompleted?.hashCode() ?: 0)
		result = result * 31 + (sessionUuid?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "GetStartedJalnoVanSessionResponse(imageUrl=$imageUrl, title=$title, description=$description, isCompleted=$isCompleted, sessionUuid=$sessionUuid)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(imageUrl)
		parcel.writeString(title)
		parcel.writeString(description)
		// Presence flag followed by the value
		if (isCompleted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isCompleted) 1 else 0)
		}
		parcel.writeString(sessionUuid)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetStartedJalnoVanSessionResponse> {
		override fun createFromParcel(parcel: Parcel): GetStartedJalnoVanSessionResponse {
			val imageUrl = parcel.readString()
			val title = parcel.readString()
			val description = parcel.readString()
			// A first int of 0 yields null and no second int is read; otherwise the second int
			// gives the value, so false travels as 1, 0 and is not confused with null.
			val isCompleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val sessionUuid = parcel.readString()
			return GetStartedJalnoVanSessionResponse(isCompleted, imageUrl, title, description, sessionUuid)
		}

		override fun newArray(size: Int): Array<GetStartedJalnoVanSessionResponse?> {
			return arrayOfNulls(size)
		}
	}
}
