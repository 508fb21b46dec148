/*
 * Holds one program entry from the hub payload, read by Gson through the SerializedName keys, and
 * lets it move between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: five strings, two flagged booleans, three
 * strings, then one flagged boolean. Reordering either side alone shifts and corrupts every later
 * field. equals, hashCode and toString cover all eleven properties, including the private id and
 * learnMoreUrl.
 */
package app.hub2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HubProgram(
	@SerializedName("id")
	private val id: String,
	@SerializedName("unit")
	val unit: String,
	@SerializedName("title_text")
	val title: String?,
	@SerializedName("description_text")
	val description: String?,
	@SerializedName("image")
	val image: String?,
	@SerializedName("eligibility")
	val eligibility: Boolean?,
	@SerializedName("ongoing")
	val isOnGoing: Boolean?,
	@SerializedName("status")
	val status: String?,
	@SerializedName("url_get_started")
	val getStartedUrl: String?,
	@SerializedName("learn_more_url")
	private val learnMoreUrl: String?,
	@SerializedName("is_underage")
	val isUnderage: Boolean?,
) : Parcelable {

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Nullable booleans are written as a presence flag followed by the value
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.id)
		dest.writeString(this.unit)
		dest.writeString(this.title)
		dest.writeString(this.description)
		dest.writeString(this.image)
		if (this.eligibility == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// For example, eligibility = false writes 1 then 0, while null writes a single 0 and
			// no second int.
			dest.writeInt(if (this.eligibility) 1 else 0)
		}
		if (this.isOnGoing == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (this.isOnGoing) 1 else 0)
		}
		dest.writeString(this.status)
		dest.writeString(this.getStartedUrl)
		dest.writeString(this.learnMoreUrl)
		if (this.isUnderage == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (this.isUnderage) 1 else 0)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HubProgram) return false

		if (id != other.id) return false
		if (unit != other.unit) return false
		if (title != other.title) return false
		if (description != other.description) return false
		if (image != other.image) return false
		if (eligibility != other.eligibility) return false
		if (isOnGoing != other.isOnGoing) return false
		if (status != other.status) return false
		if (getStartedUrl != other.getStartedUrl) return false
		if (learnMoreUrl != other.learnMoreUrl) return false
		if (isUnderage != other.isUnderage) return false

		return true
	}

	override fun hashCode(): Int {
		// id and unit are non-null, so they are hashed directly; each nullable field adds 0 when
		// null, which keeps hashCode consistent with equals.
		var result = id.hashCode()
		result = 31 * result + unit.hashCode()
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (image?.hashCode() ?: 0)
		result = 31 * result + (eligibility?.hashCode() ?: 0)
		result = 31 * result + (isOnGoing?.hashCode() ?: 0)
		result = 31 * result + (status?.hashCode() ?: 0)
		result = 31 * result + (getStartedUrl?.hashCode() ?: 0)
		result = 31 * result + (learnMoreUrl?.hashCode() ?: 0)
		result = 31 * result + (isUnderage?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HubProgram(" +
			"id=$id, " +
			"unit=$unit, " +
			"title=$title, " +
			"description=$description, " +
			"image=$image, " +
			"eligibility=$eligibility, " +
			"isOnGoing=$isOnGoing, " +
			"status=$status, " +
			"getStartedUrl=$getStartedUrl, " +
			"learnMoreUrl=$learnMoreUrl, " +
			"isUnderage=$isUnderage" +
			")"
	}

	companion object CREATOR: Parcelable.Creator<HubProgram> {

		override fun createFromParcel(parcel: Parcel): HubProgram {
			// Reads fields in exactly the order writeToParcel wrote them. Each flagged boolean
			// reads the presence int first and reads the value int only when that int is nonzero,
			// so a 1,0 pair becomes false and a lone 0 becomes null. id and unit are read with !!,
			// so a null string in either slot throws NullPointerException.
			return HubProgram(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<HubProgram?> {
			return arrayOfNulls(size)
		}
	}
}
