/*
 * Boolean and enum queries over MemberPreferences. Unit checks compare clearCysaRex() with a
 * MemberUnitType value, and state checks compare currentState with CurrentStateType values.
 * isDptOrDptGo combines two unit checks, and toEnvironmentType matches getTrainerName() against
 * the environment enum.
 */
package storage.sharedpreferences.ext

import app.camera.findMemberUnitType
import app.preferences2.MemberPreferences
import com.talratix.guarda.domain.member.CurrentStateType
import com.talratix.guarda.domain.member.EnvironmentType
import com.talratix.guarda.domain.member.MemberProgramType
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.storage.sharedpreferences.PtoStatus
import com.talratix.guarda.storage.sharedpreferences.PtoType

fun MemberPreferences.hasNonBlankFields(): Boolean {
    // Both fields must be non-blank, so a whitespace-only value counts as missing.
    return this.deepLinkUnit.isNotBlank() && this.patientPassword.isNotBlank()
}

fun MemberPreferences.isProgramFinished(): Boolean {
    val currentState = this.currentState
    // True for either finished state, success or not; any other state, including enrolled, gives
    // false.
    return currentState in listOf(
        CurrentStateType.PROGRAM_FINISHED_NO_SUCCESS.value,
        CurrentStateType.PROGRAM_FINISHED_SUCCESS.value
    )
}

fun MemberPreferences.toMemberUnitType(): MemberUnitType {
    return findMemberUnitType(this.clearCysaRex())
}

// Falls back to US when no environment matches (case-insensitive).
fun MemberPreferences.toEnvironmentType(): EnvironmentType {
    val environment = this.getTrainerName()
    return EnvironmentType.entries.find {
        it.environment.equals(environment, ignoreCase = true)
    } ?: EnvironmentType.US
}

fun MemberPreferences.isDptProgram(): Boolean {
    return this.activePrograms == MemberProgramType.DPT.value
}

fun MemberPreferences.isDptUnit(): Boolean {
    return this.clearCysaRex() == MemberUnitType.DPT.value
}

fun MemberPreferences.isBloomUnit(): Boolean {
    return this.clearCysaRex() == MemberUnitType.BLOOM.value
}

fun MemberPreferences.isMoveUnit(): Boolean {
    return this.clearCysaRex() == MemberUnitType.MOVE.value
}

fun MemberPreferences.isMindUnit(): Boolean {
    return this.clearCysaRex() == MemberUnitType.MIND.value
}

fun MemberPreferences.isDptGoUnit(): Boolean {
    return this.clearCysaRex() == MemberUnitType.DPT_GO.value
}

fun MemberPreferences.isDptOrDptGo(): Boolean {
    // Short-circuits, so clearCysaRex() is read once when the unit is DPT and twice otherwise.
    return this.isDptUnit() || this.isDptGoUnit()
}

fun MemberPreferences.isEnrolled(): Boolean {
    return this.currentState == CurrentStateType.ENROLLED.value
}

fun MemberPreferences.isLongPtoRunning(): Boolean {
    // All four conditions must hold: a running long PTO with a temporary therapist whose id is
    // non-zero and whose first name is non-empty; a whitespace-only name still passes.
    return this.ptoType == PtoType.LONG_PTO.value &&
            this.ptoStatus == PtoStatus.RUNNING.value &&
            this.temporaryTherapistId != 0 &&
            this.temporaryTherapistFirstName.isNotEmpty()
}
