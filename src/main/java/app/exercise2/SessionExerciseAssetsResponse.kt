/*
 * Top-level body of the assets endpoint: a list of model names plus the nested
 * SessionExerciseAssets. It goes into a Parcel as the string list first and then the assets, which
 * are written inline. The Parcel constructor must therefore read in that same order and rebuild
 * the assets through their CREATOR.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

internal data class SessionExerciseAssetsResponse(
    @SerializedName("models") val models: List<String>,
    @SerializedName("assets") val assets: SessionExerciseAssets,
) : ErrorResponse(), Parcelable {
    constructor(source: Parcel) : this(
        source.createStringArrayList()!!,
        SessionExerciseAssets.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(models)
        assets.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionExerciseAssetsResponse> =
            SessionExerciseAssetsResponseCreator()
    }

    private class SessionExerciseAssetsResponseCreator :
        Parcelable.Creator<SessionExerciseAssetsResponse> {
        override fun createFromParcel(source: Parcel): SessionExerciseAssetsResponse {
            return SessionExerciseAssetsResponse(source)
        }

        override fun newArray(size: Int): Array<SessionExerciseAssetsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
