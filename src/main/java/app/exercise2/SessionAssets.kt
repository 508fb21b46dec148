/*
 * Groups a session's audio, video and Rive assets into three lists that Gson fills and a Parcel
 * carries. writeToParcel and CREATOR.createFromParcel walk the lists in the same order: audios,
 * then videos, then Rive. Each element goes through writeParcelable, which stores its class name
 * so readParcelable can rebuild it with this class's loader.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class SessionAssets(
    @SerializedName("core_audios") val coreAudios: List<CoreAssetsRequestBase>,
    @SerializedName("core_videos") val coreVideos: List<DefaultSessionExerciseAssets>,
    @SerializedName("core_rive") val coreRive: List<RiveAsset>
) : ErrorResponse(0), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its elements
        parcel.writeInt(coreAudios.size)
        coreAudios.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(coreVideos.size)
        coreVideos.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(coreRive.size)
        coreRive.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionAssets> {
        override fun createFromParcel(parcel: Parcel): SessionAssets {
            val coreAudiosSize = parcel.readInt()
            // Presizes the list to the count just read; for a count of 0, repeat does nothing and
            // an empty list results.
            val coreAudios = ArrayList<CoreAssetsRequestBase>(coreAudiosSize)
            repeat(coreAudiosSize) {
                // A null element in the Parcel throws here instead of being added to the list.
                coreAudios.add(parcel.readParcelable<CoreAssetsRequestBase>(SessionAssets::class.java.classLoader)!!)
            }
            val coreVideosSize = parcel.readInt()
            val coreVideos = ArrayList<DefaultSessionExerciseAssets>(coreVideosSize)
            repeat(coreVideosSize) {
                coreVideos.add(parcel.readParcelable<DefaultSessionExerciseAssets>(SessionAssets::class.java.classLoader)!!)
            }
            // Read only after both earlier lists are fully consumed, since the Parcel position
            // moves with each read.
            val coreRiveSize = parcel.readInt()
            val coreRive = ArrayList<RiveAsset>(coreRiveSize)
            repeat(coreRiveSize) {
                coreRive.add(parcel.readParcelable<RiveAsset>(SessionAssets::class.java.classLoader)!!)
            }

            return SessionAssets(
                coreAudios,
                coreVideos,
                coreRive,
            )
        }

        override fun newArray(size: Int): Array<SessionAssets?> {
            return arrayOfNulls(size)
        }
    }
}
