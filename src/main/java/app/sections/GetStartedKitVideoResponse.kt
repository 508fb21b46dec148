/*
 * Holds one kit video entry that Gson decodes, with a watched state, two texts and two URLs, all
 * nullable, and carries it through Android Parcels. The writer puts out the four strings and then
 * the flagged isWatched, and CREATOR reads them in that exact order before reordering the values
 * into the constructor, where isWatched leads. Changing the order on one side alone would shift
 * every later read.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetStartedKitVideoResponse(
	@SerializedName("is_watched")
	val isWatched: Boolean?,
	@SerializedName("title")
	val title: String?,
	@SerializedName("description")
	val description: String?,
	@SerializedName("video_url")
	val videoUrl: String?,
	@SerializedName("image_url")
	val imageUrl: String?
) : Parcelable {
	// Hashes the fields in their declared order, not the constructor order
	override fun hashCode(): Int {
		// These are the same five fields that the generated equals compares, so equal objects
		// still hash alike; when all fields are null the hash is 0.
		var result = title?.hashCode() ?: 0
		result = result * 31 + (description?.hashCode() ?: 0)
		result = result * 31 + (videoUrl?.hashCode() ?: 0)
		result = result * 31 + (imageUrl?.hashCode() ?: 0)
		result = result * 31 + (isWatched?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "GetStartedKitVideoResponse(title=$title, description=$description, videoUrl=$videoUrl, imageUrl=$imageUrl, isWatched=$isWatched)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(description)
		parcel.writeString(videoUrl)
		parcel.writeString(imageUrl)
		// Presence flag followed by the value
		if (isWatched == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isWatched) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetStartedKitVideoResponse> {
		override fun createFromParcel(parcel: Parcel): GetStartedKitVideoResponse {
			val title = parcel.readString()
			val description = parcel.readString()
			val videoUrl = parcel.readString()
			val imageUrl = parcel.readString()
			// A leading 0 means isWatched was null and no second int follows.
			val isWatched = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			return GetStartedKitVideoResponse(isWatched, title, description, videoUrl, imageUrl)
		}

		override fun newArray(size: Int): Array<GetStartedKitVideoResponse?> {
			return arrayOfNulls(size)
		}
	}
}
