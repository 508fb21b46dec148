/*
 * Wraps one HLS playlist string and moves it through an Android Parcel, writing and reading that
 * single string in the same order.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HlsPlaylist(
	@field:SerializedName("hls") val hls: String,
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(hls)
	}

	override fun toString(): String {
		return "Own(hls=$hls)"
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<HlsPlaylist> = object : Parcelable.Creator<HlsPlaylist> {
			override fun createFromParcel(parcel: Parcel): HlsPlaylist {
				// If the string read here is null, the !! assertion throws.
				return HlsPlaylist(parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<HlsPlaylist?> {
				return arrayOfNulls(size)
			}
		}
	}
}
