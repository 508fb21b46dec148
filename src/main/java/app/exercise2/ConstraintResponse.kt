/*
 * Carries one constraint's code, text copy, media ids and optional landmark highlights, filled by
 * Gson from JSON and passed between Android components as a Parcelable. The parcel layout is the
 * six strings, then the nullable landmark list, then the two corrective strings. The list is
 * written as a presence flag, then its size, then each item's own parcel data. createFromParcel
 * reads in exactly that order. Each landmark is written with its own writeToParcel and read with
 * its own CREATOR, so that class's layout is part of this one.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConstraintResponse(
    @SerializedName("code") val code: String,
    @SerializedName("image_id") val imageId: String,
    @SerializedName("description_copy") val descriptionCopy: String,
    @SerializedName("text_copy") val textCopy: String,
    @SerializedName("audio_id") val audioId: String,
    @SerializedName("audio_copy") val audioCopy: String,
    @SerializedName("highlight_landmarks") val highlightLandmarks: List<LandmarkHighlightResponse>?,
    @SerializedName("corrective_video") val correctiveVideo: String,
    @SerializedName("corrective_audio") val correctiveAudio: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(imageId)
        parcel.writeString(descriptionCopy)
        parcel.writeString(textCopy)
        parcel.writeString(audioId)
        parcel.writeString(audioCopy)
        // Presence flag, then size and items
        val landmarks = highlightLandmarks
        // A null list is written as a single 0, while an empty list becomes 1 then 0, so it reads
        // back as empty rather than null. Two landmarks give 1, 2, then two item blocks.
        if (landmarks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(landmarks.size)
            for (landmark in landmarks) {
                // Flags are passed through unchanged to each nested item.
                landmark.writeToParcel(parcel, flags)
            }
        }
        // These follow the landmark block, so the reader must consume that whole block before
        // reading them.
        parcel.writeString(correctiveVideo)
        parcel.writeString(correctiveAudio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConstraintResponse> {
        override fun createFromParcel(parcel: Parcel): ConstraintResponse {
            val code = parcel.readString()!!
            val imageId = parcel.readString()!!
            val descriptionCopy = parcel.readString()!!
            val textCopy = parcel.readString()!!
            val audioId = parcel.readString()!!
            val audioCopy = parcel.readString()!!
            // Declared as an ArrayList so it can be filled item by item before being passed as the
            // List property.
            val highlightLandmarks: ArrayList<LandmarkHighlightResponse>?
            if (parcel.readInt() == 0) {
                highlightLandmarks = null
            } else {
                // The size read here sets both the initial capacity and how many items repeat
                // reads, which keeps the parcel position aligned for the corrective strings.
                val size = parcel.readInt()
                highlightLandmarks = ArrayList(size)
                repeat(size) {
                    highlightLandmarks.add(LandmarkHighlightResponse.CREATOR.createFromParcel(parcel))
                }
            }
            val correctiveVideo = parcel.readString()!!
            val correctiveAudio = parcel.readString()!!
            return ConstraintResponse(
                code,
                imageId,
                descriptionCopy,
                textCopy,
                audioId,
                audioCopy,
                highlightLandmarks,
                correctiveVideo,
                correctiveAudio
            )
        }

        override fun newArray(size: Int): Array<ConstraintResponse?> {
            return arrayOfNulls(size)
        }
    }
}
