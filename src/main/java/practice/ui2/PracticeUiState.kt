/*
 * Holds the screen state of a practice flow as an immutable value, with boolean flags derived from
 * practiceState and currentPracticeStep so callers read one flag instead of repeating enum checks.
 * It is saved and restored through a hand-written Parcelable. writeToParcel writes the nine
 * constructor fields in a fixed order and createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package practice.ui2

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.game.common.gameengine.element.CircleProgressPosition
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import uistate.UiState

/**
 * The derived vals are computed once when an instance is built and are not written to the parcel;
 * createFromParcel gets them back by calling the constructor.
 */
data class PracticeUiState(
    val hasPracticeFlowStarted: Boolean = false,
    val targetCirclePosition: CircleProgressPosition = CircleProgressPosition.TOP,
    val progressAnimation: ProgressAnimationState = ProgressAnimationState.RESET,
    val instructionRes: Int? = null,
    val hintTitleRes: Int? = null,
    val hintMessageRes: Int? = null,
    val practiceState: PracticeState = PracticeState.NOT_RUNNING,
    val isHintCardHighlighted: Boolean = false,
    val currentPracticeStep: PracticeStep = PracticeStep.DOT_INTRODUCTION
) : UiState(), Parcelable {

    // --- Calculated Properties (Derived State) ---

    val isPracticeInProgress = practiceState != PracticeState.NOT_RUNNING && 
            currentPracticeStep != PracticeStep.DOT_INTRODUCTION

    val isDotIntroduction = currentPracticeStep == PracticeStep.DOT_INTRODUCTION

    /**
     * True only while a session runs and the step is not one of the four excluded introduction or
     * relax steps; for example, TARGET_ACHIEVED with NOW_CONTRACT_AND_RELAX gives false.
     */
    val isInteractiveStep = practiceState != PracticeState.NOT_RUNNING &&
            practiceState != PracticeState.FINISHED &&
            practiceState != PracticeState.ON_BACKGROUND &&
            currentPracticeStep != PracticeStep.NOW_CONTRACT_AND_RELAX &&
            currentPracticeStep != PracticeStep.START_BY_RELAX_AND_INHALE &&
            currentPracticeStep != PracticeStep.START_BY_RELAX_AND_INHALE_DONE &&
            currentPracticeStep != PracticeStep.DOT_INTRODUCTION

    /**
     * NOT_RUNNING counts as active here; only FINISHED and IDLE make this false.
     */
    val isSessionActive = practiceState != PracticeState.FINISHED && 
            practiceState != PracticeState.IDLE

    val isTargetAchieved = practiceState == PracticeState.TARGET_ACHIEVED || 
            practiceState == PracticeState.FINISHED

    val isTargetAchievedStep = isTargetAchieved && 
            currentPracticeStep != PracticeStep.START_BY_RELAX_AND_INHALE_DONE

    /**
     * IDLE counts as a connection issue, so an IDLE state is both inactive and a connection issue.
     */
    val isConnectionIssue = practiceState == PracticeState.CONNECTION_LOST || 
            practiceState == PracticeState.IDLE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasPracticeFlowStarted) 1 else 0)
        // Enums travel by constant name, so renaming a constant makes valueOf throw when a parcel
        // written with the old name is read.
        dest.writeString(targetCirclePosition.name)
        dest.writeString(progressAnimation.name)
        // Nullable ints are written as a presence flag followed by the value
        if (instructionRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(instructionRes)
        }
        if (hintTitleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hintTitleRes)
        }
        if (hintMessageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hintMessageRes)
        }
        dest.writeString(practiceState.name)
        dest.writeInt(if (isHintCardHighlighted) 1 else 0)
        dest.writeString(currentPracticeStep.name)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PracticeUiState> {
        override fun createFromParcel(parcel: Parcel): PracticeUiState {
            return PracticeUiState(
                hasPracticeFlowStarted = parcel.readInt() != 0,
                targetCirclePosition = CircleProgressPosition.valueOf(parcel.readString()!!),
                progressAnimation = ProgressAnimationState.valueOf(parcel.readString()!!),
                instructionRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                hintTitleRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                hintMessageRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                practiceState = PracticeState.valueOf(parcel.readString()!!),
                isHintCardHighlighted = parcel.readInt() != 0,
                currentPracticeStep = PracticeStep.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PracticeUiState?> {
            return arrayOfNulls(size)
        }
    }
}
