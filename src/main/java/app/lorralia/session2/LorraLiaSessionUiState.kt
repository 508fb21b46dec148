/*
 * Holds one immutable snapshot of a running session screen: the step list with indexes into the
 * current step and phase, progress and remaining-time values, the countdown, and the vibration and
 * audio flags. currentStep, currentPhase and the two Boolean flags are derived once in the
 * constructor, so moving to another step or phase means building a new state, for example with
 * copy. Parcelling is hand-written, and writeToParcel and UiStateCreator must keep one field
 * order; a new field has to be added at the same position in both.
 */
package app.lorralia.session2

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.no.pod.ui.session.model.LorraLiaSessionState
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType

data class LorraLiaSessionUiState(
    val currentSessionStepIndex: Int = 0,
    val sessionSteps: List<SessionStep> = emptyList(),
    val stepProgress: Float = 0f,
    val stepRemainingTime: Int = 0,
    val phaseIndex: Int = 0,
    val phaseProgress: Float = 0f,
    val sessionState: LorraLiaSessionState = LorraLiaSessionState.COUNTDOWN,
    val sessionProgress: Float = 0f,
    val isVibrationEnabled: Boolean? = null,
    val isJalnoVanSession: Boolean = false,
    val countdownValue: Int = 3,
    val areAudioInstructionsAvailable: Boolean = false,
    val areAudioInstructionsEnabled: Boolean = true,
) : Parcelable {
    /**
     * When the list is non-empty, the index must lie within it or construction throws
     * IndexOutOfBoundsException. An empty list gives SessionStep.Invalid instead.
     */
    val currentStep: SessionStep = if (sessionSteps.isNotEmpty()) {
        sessionSteps[currentSessionStepIndex]
    } else {
        SessionStep.Invalid
    }

    val isCurrentStepTimer: Boolean = currentStep is SessionStep.Exercise

    /**
     * phaseIndex must likewise lie within the current step's phases. The phase is null when there
     * are no steps or the step has no phases.
     */
    val currentPhase: DalteTec? = if (sessionSteps.isNotEmpty() && currentStep.steps.isNotEmpty()) {
        currentStep.steps[phaseIndex]
    } else {
        null
    }

    /**
     * Only the slow and regular active contraction types give true; a null phase falls to else.
     */
    val isPelvicContractionPhase: Boolean = when (currentPhase?.phaseType) {
        DalteTecType.PELVIC_CONTRACTION_ACTIVE_SLOW,
        DalteTecType.PELVIC_CONTRACTION_ACTIVE_REGULAR,
        -> true
        else -> false
    }

    class UiStateCreator : Parcelable.Creator<LorraLiaSessionUiState> {
        override fun createFromParcel(parcel: Parcel): LorraLiaSessionUiState {
            val currentSessionStepIndex = parcel.readInt()
            // Steps are written as a count followed by each item, so the count sets how many reads
            // follow. The !! assumes no step was written as null.
            val stepsCount = parcel.readInt()
            val stepsList = ArrayList<SessionStep>(stepsCount)
            repeat(stepsCount) {
                stepsList.add(parcel.readParcelable(LorraLiaSessionUiState::class.java.classLoader)!!)
            }
            val stepProgress = parcel.readFloat()
            val stepRemainingTime = parcel.readInt()
            val phaseIndex = parcel.readInt()
            val phaseProgress = parcel.readFloat()
            // Stored by name, so valueOf throws if the written name is no longer a
            // LorraLiaSessionState constant.
            val sessionState = LorraLiaSessionState.valueOf(parcel.readString()!!)
            val sessionProgress = parcel.readFloat()
            // Decodes a nullable Boolean from a presence flag followed by 1 or 0: null was written
            // as 0, true as 1, 1 and false as 1, 0.
            val isVibrationEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isJalnoVanSession = parcel.readInt() != 0
            val countdownValue = parcel.readInt()
            val areAudioInstructionsAvailable = parcel.readInt() != 0
            val areAudioInstructionsEnabled = parcel.readInt() != 0

            return LorraLiaSessionUiState(
                currentSessionStepIndex,
                stepsList,
                stepProgress,
                stepRemainingTime,
                phaseIndex,
                phaseProgress,
                sessionState,
                sessionProgress,
                isVibrationEnabled,
                isJalnoVanSession,
                countdownValue,
                areAudioInstructionsAvailable,
                areAudioInstructionsEnabled,
            )
        }

        override fun newArray(size: Int): Array<out LorraLiaSessionUiState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentSessionStepIndex)
        parcel.writeInt(sessionSteps.size)
        sessionSteps.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeFloat(stepProgress)
        parcel.writeInt(stepRemainingTime)
        parcel.writeInt(phaseIndex)
        parcel.writeFloat(phaseProgress)
        parcel.writeString(sessionState.name)
        parcel.writeFloat(sessionProgress)
        if (isVibrationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVibrationEnabled) 1 else 0)
        }
        parcel.writeInt(if (isJalnoVanSession) 1 else 0)
        parcel.writeInt(countdownValue)
        parcel.writeInt(if (areAudioInstructionsAvailable) 1 else 0)
        parcel.writeInt(if (areAudioInstructionsEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorraLiaSessionUiState> = UiStateCreator()
    }
}
