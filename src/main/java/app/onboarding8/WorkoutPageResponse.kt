/*
 * Describes one page record as Gson maps it from JSON: two Rive animations, call-to-action copy,
 * action and timing, analytics event names, an ordering value, optional progress and optional
 * media and dismissal strings. A Parcel carries no field names, so writeToParcel and the creator
 * must list the fields in exactly the same sequence. Each nested animation is written inline by
 * its own writeToParcel and read back through RiveAnimationResponse.CREATOR.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class WorkoutPageResponse (
    @SerializedName(value = "rive_animation_top") public val riveAnimationTop: RiveAnimationResponse,
    @SerializedName(value = "rive_animation_bottom") public val riveAnimationBottom: RiveAnimationResponse,
    @SerializedName(value = "cta_analytics_event") public val ctaAnalyticsEvent: String,
    @SerializedName(value = "ab_test_parameter") public val abTestParameter: String?,
    @SerializedName(value = "page_order") public val pageOrder: Int,
    @SerializedName(value = "cta_copy") public val ctaCopy: String,
    @SerializedName(value = "cta_action") public val ctaAction: String,
    @SerializedName(value = "cta_ms_to_appear") public val ctaMsToAppear: Int,
    @SerializedName(value = "phoenix_audio") public val phoenixAudio: String?,
    @SerializedName(value = "progress") public val progress: ProgressResponse?,
    @SerializedName(value = "background_type") public val backgroundType: String?,
    @SerializedName(value = "dismiss_to") public val dismissTo: String?,
    @SerializedName(value = "dismiss_analytics_event") public val dismissAnalyticsEvent: String?,
    @SerializedName(value = "page_key") public val pageKey: String,
    @SerializedName(value = "phs_video") public val phsVideo: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The top animation goes first and the bottom one second, and the creator's first and
        // second CREATOR calls match them by position only.
        this.riveAnimationTop.writeToParcel(dest, flags)
        this.riveAnimationBottom.writeToParcel(dest, flags)
        dest.writeString(this.ctaAnalyticsEvent)
        // writeString accepts null, and the matching readString without `!!` returns it as null
        // for the optional fields.
        dest.writeString(this.abTestParameter)
        dest.writeInt(this.pageOrder)
        dest.writeString(this.ctaCopy)
        dest.writeString(this.ctaAction)
        dest.writeInt(this.ctaMsToAppear)
        dest.writeString(this.phoenixAudio)
        // Only progress uses a 0/1 presence marker, because the other nullable values are strings
        // that encode null on their own.
        if (this.progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.progress.writeToParcel(dest, flags)
        }
        dest.writeString(this.backgroundType)
        dest.writeString(this.dismissTo)
        dest.writeString(this.dismissAnalyticsEvent)
        dest.writeString(this.pageKey)
        dest.writeString(this.phsVideo)
    }

    class WorkoutPageResponseCreator : Parcelable.Creator<WorkoutPageResponse> {
        override fun createFromParcel(parcel: Parcel): WorkoutPageResponse {
            return WorkoutPageResponse(
                RiveAnimationResponse.CREATOR.createFromParcel(parcel),
                RiveAnimationResponse.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProgressResponse.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WorkoutPageResponse?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WorkoutPageResponse> = WorkoutPageResponseCreator()
    }
}
