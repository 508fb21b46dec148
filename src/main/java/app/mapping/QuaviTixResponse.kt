/*
 * Holds the eight optional wizard sections that Gson fills from JSON keys, and lets the whole
 * response travel through an Android Parcel. Writing and reading go section by section in one
 * fixed order. For each section an int of 0 or 1 marks whether it is absent or present, and a
 * present section then writes its own fields through its writeToParcel. That section's CREATOR
 * reads those fields back. Both sides must keep exactly the same section order, or every read
 * after the first mismatch is misaligned.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key personal_goals is mapped to the property priroVel.
 */
data class QuaviTixResponse(
    @SerializedName("pt_intro") val ptIntro: WizardPTIntro?,
    @SerializedName("program") val program: WizardProgram?,
    @SerializedName("weekly_goal") val weeklyGoal: WizardWeeklyGoal?,
    @SerializedName("personal_goals") val priroVel: WizardPriroVel?,
    @SerializedName("get_started") val getStarted: WizardGetStarted?,
    @SerializedName("cbt") val cbt: WizardCbt?,
    @SerializedName("streaks_activation") val streaksActivation: WizardStreaksActivation?,
    @SerializedName("pt_video") val ptVideo: WizardPTVideo?
) : ErrorResponse(), Parcelable {

    // Each section is written as a presence flag (0/1) followed by its own content.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: with only program and ptVideo set, the parcel gets 0, then 1 and the program
        // fields, then five 0s, then 1 and the video fields.
        if (ptIntro == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ptIntro.writeToParcel(dest, flags)
        }
        if (program == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            program.writeToParcel(dest, flags)
        }
        if (weeklyGoal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weeklyGoal.writeToParcel(dest, flags)
        }
        if (priroVel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priroVel.writeToParcel(dest, flags)
        }
        if (getStarted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            getStarted.writeToParcel(dest, flags)
        }
        if (cbt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cbt.writeToParcel(dest, flags)
        }
        if (streaksActivation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            streaksActivation.writeToParcel(dest, flags)
        }
        // The video is the last section, so the absent case can return straight after its 0 flag
        // because nothing follows it.
        if (ptVideo == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        ptVideo.writeToParcel(dest, flags)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuaviTixResponse> {
        /**
         * Arguments are evaluated left to right, so each readInt takes the flag of the section in
         * the same position writeToParcel used, and that section's CREATOR then consumes its data.
         */
        override fun createFromParcel(parcel: Parcel): QuaviTixResponse {
            return QuaviTixResponse(
                if (parcel.readInt() == 0) null else WizardPTIntro.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WizardProgram.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WizardWeeklyGoal.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WizardPriroVel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WizardGetStarted.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WizardCbt.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WizardStreaksActivation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) WizardPTVideo.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Required by Parcelable.Creator; gives an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<QuaviTixResponse?> {
            return arrayOfNulls(size)
        }
    }
}
