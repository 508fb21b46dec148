/*
 * Carries a url with an optional timeline and optional parameters that Gson maps from JSON keys,
 * and flattens them into a Parcel. An int marker comes before each optional child, 0 when absent
 * and 1 when present. The creator reads the same markers in the same order to decide whether to
 * call that child's CREATOR.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class RiveAnimationResponse (
    @SerializedName(value = "url") public val url: String,
    @SerializedName(value = "state_machine_timeline") public val stateMachineTimeline: StateMachineTimelineResponse?,
    @SerializedName(value = "parameters") public val parameters: ParametersResponse?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
        // The marker is written even when the value is null so the reader stays aligned, and after
        // a 1 the child's own fields follow at once.
        if (this.stateMachineTimeline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.stateMachineTimeline.writeToParcel(dest, flags)
        }
        if (this.parameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.parameters.writeToParcel(dest, flags)
        }
    }

    class RiveAnimationResponseCreator : Parcelable.Creator<RiveAnimationResponse> {
        override fun createFromParcel(parcel: Parcel): RiveAnimationResponse {
            return RiveAnimationResponse(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StateMachineTimelineResponse.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ParametersResponse.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<RiveAnimationResponse?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RiveAnimationResponse> = RiveAnimationResponseCreator()
    }
}
