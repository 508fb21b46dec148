/*
 * Holds the top-level body of the exercise history call as Gson parses it, an optional history
 * part and an optional video info part, each Parcelable in its own right. writeToParcel writes a
 * 0/1 flag per part, and a present part then writes its own fields straight after the flag. The
 * Creator reads each flag and hands the parcel to that part's CREATOR. The flag layout and the
 * field order must therefore match on both sides.
 */
package app.exercisehistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ExerciseHistoryResponse constructor(
    @SerializedName("history")
    val history: HistoryResponse? = null,
    @SerializedName("video_info")
    val videoInfo: VideoInfoResponse? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (history == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            history.writeToParcel(dest, flags)
        }
        if (videoInfo == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        videoInfo.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseHistoryResponse) return false

        if (history != other.history) return false
        if (videoInfo != other.videoInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = history?.hashCode() ?: 0
        result = 31 * result + (videoInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExerciseHistoryResponse(history=$history, videoInfo=$videoInfo)"
    }

    class Creator : Parcelable.Creator<ExerciseHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): ExerciseHistoryResponse {
            // Kotlin evaluates the arguments left to right, so the history flag and its data are
            // read before the video info flag. The second condition is written the other way round
            // but means the same as the first.
            return ExerciseHistoryResponse(
                if (parcel.readInt() == 0) null else HistoryResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) VideoInfoResponse.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<ExerciseHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseHistoryResponse> = Creator()
    }
}
