/*
 * Models the selected topic category as a closed set of singleton cases plus Other, which carries
 * a type string, and lets Android pass each case through a Parcel. Each singleton writes one
 * placeholder int, and its creator reads that int back and returns the same instance. The written
 * bytes carry no subtype tag, so the CREATOR used to read them decides which case comes back.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

sealed class TopicSelection: Parcelable {
	data object Normal: TopicSelection() {
		override fun describeContents() = 0
		/**
		 * The value 1 is never read for its meaning; it only fills a slot that createFromParcel
		 * consumes.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Normal> = object : Parcelable.Creator<Normal> {
			// Reading the int keeps the parcel position in step with what writeToParcel wrote, so
			// any later values in the same parcel are read from the right offset. The call still
			// returns the singleton itself.
			override fun createFromParcel(source: Parcel) = Normal.also { source.readInt() }
			override fun newArray(size: Int): Array<Normal?> = arrayOfNulls(size)
		}
	}

	data class Other(val type: String): TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(type)
		}

		companion object {
			@JvmField
			@Suppress("unused")
			val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
				// If the string in the parcel is null, the !! assertion throws instead of building
				// an Other.
				override fun createFromParcel(source: Parcel) = Other(source.readString()!!)
				override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
			}
		}
	}

	data object Shorts: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Shorts> = object : Parcelable.Creator<Shorts> {
			// This follows the same pattern as Normal: the placeholder int is consumed and the one
			// Shorts instance is returned, so identity checks against Shorts still hold after
			// unparceling.
			override fun createFromParcel(source: Parcel) = Shorts.also { source.readInt() }
			override fun newArray(size: Int): Array<Shorts?> = arrayOfNulls(size)
		}
	}

	data object Stories: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Stories> = object : Parcelable.Creator<Stories> {
			override fun createFromParcel(source: Parcel) = Stories.also { source.readInt() }
			override fun newArray(size: Int): Array<Stories?> = arrayOfNulls(size)
		}
	}

	data object UnfinishedContent: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<UnfinishedContent> = object : Parcelable.Creator<UnfinishedContent> {
			override fun createFromParcel(source: Parcel) = UnfinishedContent.also { source.readInt() }
			override fun newArray(size: Int): Array<UnfinishedContent?> = arrayOfNulls(size)
		}
	}

	data object Audios: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Audios> = object : Parcelable.Creator<Audios> {
			override fun createFromParcel(source: Parcel) = Audios.also { source.readInt() }
			override fun newArray(size: Int): Array<Audios?> = arrayOfNulls(size)
		}
	}

	data object Interests: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Interests> = object : Parcelable.Creator<Interests> {
			override fun createFromParcel(source: Parcel) = Interests.also { source.readInt() }
			override fun newArray(size: Int): Array<Interests?> = arrayOfNulls(size)
		}
	}

	data object AllTopics: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<AllTopics> = object : Parcelable.Creator<AllTopics> {
			override fun createFromParcel(source: Parcel) = AllTopics.also { source.readInt() }
			override fun newArray(size: Int): Array<AllTopics?> = arrayOfNulls(size)
		}
	}

	data object Recommendation: TopicSelection() {
		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(1)
		}

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Recommendation> = object : Parcelable.Creator<Recommendation> {
			// Recommendation uses the same one-int layout. Changing the write here without the
			// matching read would shift every later value in a shared parcel.
			override fun createFromParcel(source: Parcel) = Recommendation.also { source.readInt() }
			override fun newArray(size: Int): Array<Recommendation?> = arrayOfNulls(size)
		}
	}
}
