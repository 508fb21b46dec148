/*
 * Describes a session video: an optional `dash` source, a required `hls` source, a duration, an
 * orientation and an activity type, defaulting to `VideoActivityType.MIND`. The class parcels
 * these in a fixed order, and `CREATOR` restores them in that order. The two enums are written by
 * constant name and read back with `valueOf`.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType

class SessionVideo(
    val dash: String? = null,
    val duration: Int,
    val hls: String,
    val mediaFormat: VideoOrientation,
    val videoActivityType: VideoActivityType = VideoActivityType.MIND
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(dash)
        writeInt(duration)
        writeString(hls)
        // Enums are stored as their `name` string. Renaming a constant means any parcel written
        // under the old name fails in `valueOf` with `IllegalArgumentException` when it is read.
        writeString(mediaFormat.name)
        writeString(videoActivityType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionVideo> {
            // `hls` and both enum names are never null when written, because their types are
            // non-null. The `!!` reads rely on the write order above and throw if the positions
            // ever shift.
            override fun createFromParcel(parcel: Parcel): SessionVideo = parcel.run {
                SessionVideo(
                    readString(),
                    readInt(),  
                    readString()!!,  
                    VideoOrientation.valueOf(readString()!!),  
                    VideoActivityType.valueOf(readString()!!)  
                )
            }

            override fun newArray(size: Int): Array<SessionVideo?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionVideo) return false

        if (dash != other.dash) return false
        if (duration != other.duration) return false
        if (hls != other.hls) return false
        if (mediaFormat != other.mediaFormat) return false
        if (videoActivityType != other.videoActivityType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dash?.hashCode() ?: 0
        // `duration` is already an Int, so it goes straight into the 31-based hash. `dash` adds 0
        // when it is null.
        result = 31 * result + duration
        result = 31 * result + hls.hashCode()
        result = 31 * result + mediaFormat.hashCode()
        result = 31 * result + videoActivityType.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder().run {
        append("SessionVideo(")
        append("dash=")
        append(dash)
        append(", duration=")
        append(duration)
        append(", hls=")
        append(hls)
        append(", mediaFormat=")
        append(mediaFormat)
        append(", videoActivityType=")
        append(videoActivityType)
        append(")")
        toString()
    }
}
