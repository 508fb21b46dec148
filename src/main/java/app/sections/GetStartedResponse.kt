/*
 * Bundles a title and subtitle with seven optional child sections, each read from the JSON key in
 * its annotation. writeToParcel writes the two strings and then, for each child in constructor
 * order, an int presence flag followed by that child's own parcel data. CREATOR.createFromParcel
 * reads the same sequence back, so the two methods must change together. Each child's own
 * writeToParcel and CREATOR decide the bytes inside its slot.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class GetStartedResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("onboarding_call")
    val onboardingCall: GetStartedOnboardingCallResponse?,
    @SerializedName("pt_info")
    val ptInfo: GetStartedPtInfoResponse?,
    @SerializedName("academy_video")
    val academyVideo: GetStartedAcademyVideoResponse?,
    @SerializedName("unlock_first_reward")
    val unlockFirstReward: UnlockFirstRewardResponse?,
    @SerializedName("assessment_session")
    private val assessmentSession: AssessmentSession2?,
    @SerializedName("pelvic_profile_session")
    val jalnoVanSession: GetStartedJalnoVanSessionResponse?,
    @SerializedName("kit_video")
    val kitVideo: GetStartedKitVideoResponse?
): OrderedErrorResponse(null), Parcelable
{
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        // A null child writes only the flag 0, so none of its body enters the stream; a present
        // child writes 1 and then hands the same parcel and flags to its own writeToParcel.
        if (onboardingCall == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            onboardingCall.writeToParcel(this, flags)
        }

        if (ptInfo == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            ptInfo.writeToParcel(this, flags)
        }

        if (academyVideo == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            academyVideo.writeToParcel(this, flags)
        }

        if (unlockFirstReward == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            unlockFirstReward.writeToParcel(this, flags)
        }

        if (assessmentSession == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            // assessmentSession is private, yet it is still written here and restored by CREATOR,
            // so it survives parcelling even though code outside the class cannot read it.
            assessmentSession.writeToParcel(this, flags)
        }

        if (jalnoVanSession == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            jalnoVanSession.writeToParcel(this, flags)
        }

        if (kitVideo == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            kitVideo.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetStartedResponse> = object : Parcelable.Creator<GetStartedResponse> {
            // Kotlin evaluates constructor arguments left to right, so each readInt flag is
            // consumed just before the body it guards, matching the write order; a flag of 0
            // yields null and leaves the parcel positioned at the next flag.
            override fun createFromParcel(source: Parcel): GetStartedResponse = GetStartedResponse(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else GetStartedOnboardingCallResponse.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else GetStartedPtInfoResponse.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<GetStartedAcademyVideoResponse>().createFromParcel(source),
                if (source.readInt() == 0) null else UnlockFirstRewardResponse.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else AssessmentSession2.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else GetStartedJalnoVanSessionResponse.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else GetStartedKitVideoResponse.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<GetStartedResponse?> = arrayOfNulls(size)
        }
    }

}
