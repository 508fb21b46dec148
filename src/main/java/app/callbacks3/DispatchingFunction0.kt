/*
 * Stands in for many different no-argument callbacks with one class: kind picks a branch, and each
 * branch casts the stored target to the type it expects. A kind paired with a target of the wrong
 * type fails with a ClassCastException when invoked. Side-effect branches return Unit, while
 * others return a computed value for the caller to use.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState
import app.calibration.CalibrationRepository2
import app.chatbase.ChatViewModelBase
import editprofile.EditProfileViewModel
import app.engagement3.EngagementUiState
import app.exercise.GarteZaViewModel
import app.game.GameViewModel
import app.callbacks3.ResetFunction0
import app.form2.SchedulePickupCalendarViewModel
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.login.tablet.ui.LoginOnDTActivity
import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType

internal class DispatchingFunction0(private val target: Any, private val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 8 map to fixed branches; any other value, negative ones included, falls to
        // the else branch.
        return when (kind) {
            0 -> { val t = target as ChatViewModel
                t.readValue()
                Unit }
            1 -> { val t = target as SchedulePickupCalendarViewModel
                t.stateHolder.value = t.stateHolder.value.copy(isLoading = false)
                Unit }
            2 -> { val t = target as EngagementUiState
                // Yields 2 when streaksInfo is null and 1 otherwise.
                if (t.streaksInfo == null) 2 else 1 }
            3 -> { val t = target as MutableState<Boolean>
                t.value = false
                Unit }
            4 -> { val t = target as ChatViewModelBase
                t.audioPlayer.soundPlayer.resumeSound()
                Unit }
            5 -> { val t = target as EditProfileViewModel
                // Builds a copy with the error cleared but does not store it; the result is null
                // when personalInfoUi is null.
                t.uiState.value.personalInfoUi?.copy(errorType = CustomFormTextFieldErrorType.NONE) }
            6 -> { val t = target as GarteZaViewModel
                t.cancel()
                Unit }
            7 -> { val t = target as CalibrationRepository2
                // Compares the current values of both holders with equals.
                t.first.value == t.second.value }
            8 -> { val t = target as LoginOnDTActivity
                t.finish()
                Unit }
            else -> { val t = target as GameViewModel
                t.calibrationManager.eventCount++
                t.calibrationManager.onCalibrationEvent(CalibrationEventType.MEMBER_ASKED_TO_CONTRACT, null, null)
                // The counter is bumped before the event is reported, then state is updated before
                // the calibration state changes.
                t.updateState(ResetFunction0(6))
                t.changeState(CalibrationState.CALIBRATION_CONTRACTION_START)
                Unit }
        }
    }
}
