/*
 * Models an audio choice as a sealed Parcelable type: either a track with its metadata, or the
 * single no-audio case. WithAudio writes its seven fields in a fixed order, which its Parcel
 * constructor reads back in the same order. NoAudio writes one int marker, and its creator reads
 * that int back before returning the singleton. This keeps the parcel position aligned for
 * whatever is read next.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

sealed class AudioOption : Parcelable {

    data class WithAudio(
        val id: Int,
        val title: String,
        val group: String?,
        val duration: Int,
        val imageUrl: String,
        val audioUrl: String,
        val watched: Boolean,
    ) : AudioOption() {

        /**
         * Only group may be null. title, imageUrl and audioUrl throw on a null read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeInt(id)
                it.writeString(title)
                it.writeString(group)
                it.writeInt(duration)
                it.writeString(imageUrl)
                it.writeString(audioUrl)
                // watched is stored as 1 or 0, and reading treats any non-zero int as true.
                it.writeInt(if (watched) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WithAudio> {
            override fun createFromParcel(parcel: Parcel): WithAudio {
                return WithAudio(parcel)
            }

            override fun newArray(size: Int): Array<WithAudio?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object NoAudio : AudioOption() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<NoAudio> = object : Parcelable.Creator<NoAudio> {

            override fun createFromParcel(parcel: Parcel): NoAudio {
                // Discards the marker written by writeToParcel so the next read starts at the
                // right position.
                parcel.readInt()
                return NoAudio
            }

            override fun newArray(size: Int): Array<NoAudio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
