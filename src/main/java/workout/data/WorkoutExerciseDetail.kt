/*
 * Describes one exercise with names, focus, two string-to-flag maps for precautions and equipment,
 * and several media URLs, all decoded by Gson and made parcelable. Each map is flattened as a
 * count followed by key/flag pairs. CREATOR rebuilds each map into a LinkedHashMap, so the written
 * pair order survives the round trip. Optional URLs rely on writeString and readString passing
 * null through, while non-null fields are asserted with !! on read.
 */
package workout.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkoutExerciseDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("internal_name")
    val internalName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("focus")
    val focus: String,
    @SerializedName("precautions")
    val precautionsResponse: Map<String, Boolean>,
    @SerializedName("equipment")
    val equipmentResponse: Map<String, Boolean>,
    @SerializedName("exercise_name_audio_cue_url")
    val exerciseNameAudioCueUrl: String?,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("form_audio_cue1_url")
    val formAudioCue1Url: String?,
    @SerializedName("form_audio_cue2_url")
    val formAudioCue2Url: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("loop_cue_time")
    val loopCueTimeInMillis: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(internalName)
        parcel.writeString(name)
        parcel.writeString(focus)
        // The count goes first so the reader knows how many pairs follow. For example, {"knee":
        // true, "back": false} writes 2, "knee", 1, "back", 0.
        parcel.writeInt(precautionsResponse.size)
        for ((k, v) in precautionsResponse) {
            parcel.writeString(k)
            parcel.writeInt(if (v) 1 else 0)
        }
        // The equipment map uses the same layout and must come directly after the precautions
        // pairs, because CREATOR consumes the two blocks in this order.
        parcel.writeInt(equipmentResponse.size)
        for ((k, v) in equipmentResponse) {
            parcel.writeString(k)
            parcel.writeInt(if (v) 1 else 0)
        }
        // Parcel.writeString accepts null and readString returns it back, so the optional URLs
        // need no separate presence flag.
        parcel.writeString(exerciseNameAudioCueUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(formAudioCue1Url)
        parcel.writeString(formAudioCue2Url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(loopCueTimeInMillis)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WorkoutExerciseDetail> =
            object : Parcelable.Creator<WorkoutExerciseDetail> {
                override fun createFromParcel(parcel: Parcel): WorkoutExerciseDetail {
                    val id = parcel.readString()!!
                    val internalName = parcel.readString()!!
                    val name = parcel.readString()!!
                    val focus = parcel.readString()!!
                    val preSize = parcel.readInt()
                    // The map is pre-sized to the count, and a LinkedHashMap keeps pairs in the
                    // order they were written.
                    val precautions = LinkedHashMap<String, Boolean>(preSize)
                    repeat(preSize) {
                        // Any nonzero int reads as true, which matches the 1/0 encoding used in
                        // writeToParcel.
                        precautions[parcel.readString()!!] = parcel.readInt() != 0
                    }
                    val eqSize = parcel.readInt()
                    val equipment = LinkedHashMap<String, Boolean>(eqSize)
                    repeat(eqSize) {
                        equipment[parcel.readString()!!] = parcel.readInt() != 0
                    }
                    // Kotlin evaluates arguments left to right, so these reads consume the
                    // remaining strings in declaration order. Only videoUrl and
                    // loopCueTimeInMillis are asserted non-null.
                    return WorkoutExerciseDetail(
                        id,
                        internalName,
                        name,
                        focus,
                        precautions,
                        equipment,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<WorkoutExerciseDetail>(size)
            }
    }
}
