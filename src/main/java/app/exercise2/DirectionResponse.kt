/*
 * Describes one movement direction of an exercise as received in JSON: its level values, media and
 * image keys, copy text and two flags. It can also be passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, since a Parcel stores
 * no field names.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DirectionResponse(
    @SerializedName("direction")
    val direction: String,

    @SerializedName("levels")
    val levels: List<Double>,

    @SerializedName("video_animation")
    val videoAnimation: String,

    @SerializedName("audio_start")
    val audioStart: String,

    @SerializedName("copy_start_movement")
    val copyStartMovement: String,

    @SerializedName("side_presentation_image_key")
    val sidePresentationImageKey: String,

    @SerializedName("can_lock_rom")
    val canLockRom: Boolean,

    @SerializedName("can_auto_increase_level")
    val canAutoIncreaseLevel: Boolean,

    @SerializedName("filter_description")
    val filterDescription: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(direction)
        // Levels are written as a count followed by each double; for example, [0.5, 1.0] writes 2,
        // 0.5 and 1.0, while an empty list writes only 0.
        dest.writeInt(levels.size)
        levels.forEach {
            dest.writeDouble(it)
        }
        dest.writeString(videoAnimation)
        dest.writeString(audioStart)
        dest.writeString(copyStartMovement)
        dest.writeString(sidePresentationImageKey)
        // The flags are stored as the ints 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (canLockRom) 1 else 0)
        dest.writeInt(if (canAutoIncreaseLevel) 1 else 0)
        dest.writeString(filterDescription)
    }

    companion object CREATOR : Parcelable.Creator<DirectionResponse> {

        /**
         * Each readString()!! throws a NullPointerException if its slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = DirectionResponse(
            direction = parcel.readString()!!,
            levels = mutableListOf<Double>().apply {
                // The count is read once, then exactly that many doubles are consumed before
                // videoAnimation is read.
                repeat(parcel.readInt()) {
                    add(parcel.readDouble())
                }
            },
            videoAnimation = parcel.readString()!!,
            audioStart = parcel.readString()!!,
            copyStartMovement = parcel.readString()!!,
            sidePresentationImageKey = parcel.readString()!!,
            canLockRom = parcel.readInt() != 0,
            canAutoIncreaseLevel = parcel.readInt() != 0,
            filterDescription = parcel.readString()!!
        )

        /**
         * The platform uses this to allocate typed arrays, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<DirectionResponse?> = arrayOfNulls(size)
    }
}
