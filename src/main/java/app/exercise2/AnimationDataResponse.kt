/*
 * Holds animation placement and sizing data that Gson fills from snake_case JSON keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the seventeen fields in
 * constructor order, and createFromParcel reads them back in that same order with matching types.
 * The two lists must stay aligned: adding, removing or reordering a field on one side only shifts
 * every later read onto the wrong value.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimationDataResponse(
    @SerializedName("animation_id") val animationId: String,
    @SerializedName("execution_side") val executionSide: String,
    @SerializedName("orientation_side") val orientationSide: String,
    @SerializedName("orientation") val orientation: Int,
    @SerializedName("steps_count") val stepsCount: Int,
    @SerializedName("curvature") val curvature: Int,
    @SerializedName("artboard_position_x") val artboardPositionX: Int,
    @SerializedName("artboard_position_y") val artboardPositionY: Int,
    @SerializedName("artboard_scale") val artboardScale: Float,
    @SerializedName("body_anchor") val bodyAnchor: String,
    @SerializedName("animation_anchor") val animationAnchor: String,
    @SerializedName("animation_anchor_x") val animationAnchorX: Int,
    @SerializedName("animation_anchor_y") val animationAnchorY: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("reference_height") val referenceHeight: Int,
    @SerializedName("reference_width") val referenceWidth: Int
) : Parcelable {

    /**
     * Parcel values carry no names, so the write order here is the only contract with
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(animationId)
        parcel.writeString(executionSide)
        parcel.writeString(orientationSide)
        parcel.writeInt(orientation)
        parcel.writeInt(stepsCount)
        parcel.writeInt(curvature)
        parcel.writeInt(artboardPositionX)
        parcel.writeInt(artboardPositionY)
        // The scale is the one float. It must be read with readFloat at the ninth position, or
        // every later int would be decoded from the wrong bytes.
        parcel.writeFloat(artboardScale)
        parcel.writeString(bodyAnchor)
        parcel.writeString(animationAnchor)
        parcel.writeInt(animationAnchorX)
        parcel.writeInt(animationAnchorY)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(referenceHeight)
        parcel.writeInt(referenceWidth)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Parcelable creator through a static field named CREATOR, which the
     * companion's name supplies.
     */
    companion object CREATOR : Parcelable.Creator<AnimationDataResponse> {
        override fun createFromParcel(parcel: Parcel): AnimationDataResponse {
            // Each readString()!! throws a NullPointerException if a null string was read, since
            // every string property is non-null.
            return AnimationDataResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<AnimationDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
