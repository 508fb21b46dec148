/*
 * Holds the program-transition payload that Gson fills from the JSON keys named in the
 * annotations, and passes it between Android components as a Parcel. Every field is optional.
 * writeToParcel writes a 0/1 presence int before each field. The Parcel constructor reads the same
 * flags in the same order and hands each present section to that type's CREATOR, which reads its
 * own fields from the current position.
 */
package app.data.responses

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeBooleanParcel
import com.google.gson.annotations.SerializedName

data class ProgramTransitionResponse(
    @SerializedName("configs")
    val configs: ConfigsResponse? = null,
    @SerializedName("intro")
    val intro: IntroResponse? = null,
    @SerializedName("pt_info")
    val ptInfo: PtInfoResponse? = null,
    @SerializedName("sessions_completed")
    val sessionsCompleted: SessionsCompletedResponse? = null,
    @SerializedName("stars_earned")
    val starsEarned: StarsEarnedResponse? = null,
    @SerializedName("exercise_time")
    val exerciseTime: ExerciseTimeResponse? = null,
    @SerializedName("badges_earned")
    val badgesEarned: BadgesEarnedResponse? = null,
    @SerializedName("on_call")
    val onCall: OnCallResponse? = null,
    @SerializedName("kit_return")
    val kitReturn: KitReturnResponse? = null,
    @SerializedName("is_program_finished")
    val isProgramFinished: Boolean? = null
) : Parcelable {
    /**
     * Reads entries in exactly the order writeToParcel wrote them. A flag of 0 gives null and
     * consumes nothing more, and any other flag lets the nested CREATOR read from the current
     * position, so reordering either side shifts every later read. For isProgramFinished, a
     * nonzero flag is followed by an int that is true when nonzero: flag 1 then 0 reads back
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ConfigsResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else IntroResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else PtInfoResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SessionsCompletedResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else StarsEarnedResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ExerciseTimeResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BadgesEarnedResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else OnCallResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else KitReturnResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it!=0) parcel.readInt()!=0 else null },
    ) {
    }

    /**
     * Writes ten entries in declaration order. Each nested object writes its own data inline, so
     * its reader must consume exactly what its writer produces.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 marks a missing section, and the reader then moves straight on to the next
        // flag.
        if (configs == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 comes before the nested data so that the reader knows to call the nested
            // CREATOR.
            parcel.writeInt(1)
            configs.writeToParcel(parcel, flags)
        }
        if (intro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intro.writeToParcel(parcel, flags)
        }
        if (ptInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ptInfo.writeToParcel(parcel, flags)
        }
        if (sessionsCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionsCompleted.writeToParcel(parcel, flags)
        }
        if (starsEarned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            starsEarned.writeToParcel(parcel, flags)
        }
        if (exerciseTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            exerciseTime.writeToParcel(parcel, flags)
        }
        if (badgesEarned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badgesEarned.writeToParcel(parcel, flags)
        }
        if (onCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onCall.writeToParcel(parcel, flags)
        }
        if (kitReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kitReturn.writeToParcel(parcel, flags)
        }
        // The constructor expects a nonzero flag followed by an int that is nonzero for true.
        // writeBooleanParcel receives the flag value 1 and must produce that layout.
        if (isProgramFinished == null){
            parcel.writeInt(0)
        }
        else{
            writeBooleanParcel(parcel, 1, isProgramFinished)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it, and this constructor calls the
     * nested types' CREATOR companions the same way.
     */
    companion object CREATOR : Parcelable.Creator<ProgramTransitionResponse> {
        override fun createFromParcel(parcel: Parcel): ProgramTransitionResponse {
            return ProgramTransitionResponse(parcel)
        }

        /**
         * The array starts as all nulls, and the caller fills its slots.
         */
        override fun newArray(size: Int): Array<ProgramTransitionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
