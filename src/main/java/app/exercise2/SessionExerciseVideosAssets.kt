/*
 * Holds the animation and demo lists parsed from the animations and demos keys. The Parcel layout
 * is the animation count and its entries, then the demo count and its entries, each entry written
 * with writeParcelable. The constructor reads the two blocks in that order, because reading demos
 * first would treat animation data as demos.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

internal data class SessionExerciseVideosAssets(
    @SerializedName("animations") val animation: List<Animation>,
    @SerializedName("demos") val demo: List<Demo>,
) : ErrorResponse(), Parcelable {
    constructor(source: Parcel): this(
        List(source.readInt()) {
            source.readParcelable<Animation>(SessionExerciseVideosAssets::class.java.classLoader)!!
        },
        List(source.readInt()) {
            source.readParcelable<Demo>(SessionExerciseVideosAssets::class.java.classLoader)!!
        }
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeInt(animation.size)
        animation.forEach { writeParcelable(it, flags) }
        writeInt(demo.size)
        demo.forEach { writeParcelable(it, flags) }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionExerciseVideosAssets> = SessionExerciseVideosAssetsCreator()
    }

    private class SessionExerciseVideosAssetsCreator : Parcelable.Creator<SessionExerciseVideosAssets> {
        override fun createFromParcel(source: Parcel): SessionExerciseVideosAssets {
            return SessionExerciseVideosAssets(source)
        }

        override fun newArray(size: Int): Array<SessionExerciseVideosAssets?> {
            return arrayOfNulls(size)
        }
    }
}
