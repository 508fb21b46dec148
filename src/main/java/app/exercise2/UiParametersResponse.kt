/*
 * Wraps the list of AnimationDataResponse entries from the animation_data key. The Parcel holds
 * the entry count followed by each entry written inline with no class header. The constructor
 * reads the count and rebuilds that many entries through AnimationDataResponse.CREATOR.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UiParametersResponse(
    @SerializedName("animation_data") val animationData: List<AnimationDataResponse>,
) : Parcelable {
    constructor(source: Parcel) : this(
        List(source.readInt()) { AnimationDataResponse.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(animationData.size)
        animationData.forEach { it.writeToParcel(this, flags) }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiParametersResponse> = UiParametersResponseCreator()
    }

    private class UiParametersResponseCreator : Parcelable.Creator<UiParametersResponse> {
        override fun createFromParcel(source: Parcel): UiParametersResponse {
            return UiParametersResponse(source)
        }

        override fun newArray(size: Int): Array<UiParametersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
