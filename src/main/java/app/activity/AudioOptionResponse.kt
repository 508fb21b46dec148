/*
 * Holds one audio option parsed from JSON by Gson and copies it through an Android Parcel.
 * writeToParcel writes the seven fields in a fixed order, and AudioOptionResponseCreator reads
 * them back in that same order. Any change to one side must be mirrored on the other, or every
 * later value is misread.
 */
package app.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioOptionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("group") val group: String?,
    @SerializedName("duration") val duration: Int,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("audio_url") val audioUrl: String,
    @SerializedName("watched") val watched: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.group)
        dest.writeInt(this.duration)
        dest.writeString(this.imageUrl)
        dest.writeString(this.audioUrl)
        dest.writeInt(if (watched) 1 else 0)
    }

    class AudioOptionResponseCreator: Parcelable.Creator<AudioOptionResponse> {
        override fun createFromParcel(parcel: Parcel): AudioOptionResponse? {
            val id = parcel.readInt()
            // The !! throws if title reads back as null; writeToParcel writes a non-null title, so
            // a matching parcel passes.
            val title = parcel.readString()!!
            // group stays nullable because writeString and readString carry a null string
            // themselves.
            val group = parcel.readString()
            val duration = parcel.readInt()
            val imageUrl = parcel.readString()!!
            val audioUrl = parcel.readString()!!
            val watched = parcel.readInt() != 0
            return AudioOptionResponse(id, title, group, duration, imageUrl, audioUrl, watched)
        }

        override fun newArray(size: Int): Array<out AudioOptionResponse?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioOptionResponse> = AudioOptionResponseCreator()
    }
}
