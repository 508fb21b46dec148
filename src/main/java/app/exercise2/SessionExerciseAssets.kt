/*
 * Groups the images, videos and audio entries of a session exercise as parsed from JSON, and
 * flattens them into a Parcel in a fixed order: images, then videos, then an audio count, then
 * each audio entry. Images and videos are written inline with no class header, so the Parcel
 * constructor must read them back through their CREATORs in the same order.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

internal data class SessionExerciseAssets(
    @SerializedName("images") val images: SessionExerciseImagesAssets,
    @SerializedName("videos") val videos: SessionExerciseVideosAssets,
    @SerializedName("audios") val audios: List<SessionRequestBase>,
) : ErrorResponse(), Parcelable {
    constructor(source: Parcel) : this(
            SessionExerciseImagesAssets.CREATOR.createFromParcel(source),
            SessionExerciseVideosAssets.CREATOR.createFromParcel(source),
            List(source.readInt()) {
                // Each audio entry carries its class name from writeParcelable, and a null result
                // throws.
                source.readParcelable<SessionRequestBase>(SessionExerciseAssets::class.java.classLoader)!!
            }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        images.writeToParcel(this, flags)
        videos.writeToParcel(this, flags)
        writeInt(audios.size)
        audios.forEach { writeParcelable(it, flags) }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionExerciseAssets> = SessionExerciseAssetsCreator()
    }

    private class SessionExerciseAssetsCreator : Parcelable.Creator<SessionExerciseAssets> {
        override fun createFromParcel(source: Parcel): SessionExerciseAssets {
            return SessionExerciseAssets(source)
        }

        override fun newArray(size: Int): Array<SessionExerciseAssets?> {
            return arrayOfNulls(size)
        }
    }
}
