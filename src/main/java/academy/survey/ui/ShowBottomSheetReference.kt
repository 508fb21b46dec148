/*
 * Another zero-argument bound method reference: slotId picks which view model receiver is cast to
 * and which method runs, and every branch returns Unit. The slots update survey state, exit a
 * workout, reduce schedule state, leave a reschedule call, confirm a session, show a bottom sheet
 * and continue a program transition. Any slot above 5 takes the program transition branch.
 */
package academy.survey.ui

import androidx.lifecycle.viewModelScope
import bottomsheet.BottomSheetViewModel
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import extensions.orFalse
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import reducers.StateReducer
import reschedule.RescheduleViewModel
import schedule.ScheduleViewModel
import session.SessionViewModel
import survey.SurveyStateUpdate
import survey.SurveyViewModel
import workout.WorkoutViewModel

/** Bound method reference on [receiver], selected by [slotId]. */
class ShowBottomSheetReference(
    private val receiver: Any,
    val slotId: Int
) : Function0<Any> {
    override fun invoke(): Any = when (slotId) {

        0 -> {
            val vm = receiver as SurveyViewModel
            vm.updateState(SurveyStateUpdate(0))
            Unit
        }

        1 -> {
            val vm = receiver as WorkoutViewModel
            val state = vm.state.value
            val deviceName = vm.deviceInfo.deviceName().value
            val appVersion = vm.deviceInfo.appVersion().value

            // Exit analytics uses the same field mapping as the pause event. A missing exercise
            // gives null session type, name and level, and false for setNumber.
            vm.analytics.trackExit(
                _timeSpent = vm.timeSpent(),
                _subscriptionTier = state.subscriptionTier,
                _deviceName = deviceName,
                _appVersion = appVersion,
                _sessionId = state.sessionId,
                _sessionType = state.exercise?.sessionType,
                exerciseName = state.exercise?.exerciseName,
                exerciseType = state.exerciseType,
                level = state.exercise?.level,
                painScore = state.painScore,
                rpeScore = state.rpeScore,
                setNumber = state.exercise?.isSetBased.orFalse(),
                sessionSpin = state.sessionSpin
            )

            // submitExit is launched in viewModelScope, and close() is called without waiting for
            // that coroutine to complete.
            vm.viewModelScope.launch {
                vm.submitExit()
            }
            vm.close()
            Unit
        }

        2 -> {
            val vm = receiver as ScheduleViewModel
            vm.updateState(StateReducer(7))
            Unit
        }

        3 -> {
            val vm = receiver as RescheduleViewModel
            vm.onLeaveRescheduleCall()

            Unit
        }

        4 -> {
            val vm = receiver as SessionViewModel
            vm.onConfirm()
            Unit
        }

        5 -> {
            val vm = receiver as BottomSheetViewModel
            vm.setBottomSheetVisible(visible = true)
            Unit
        }

        else -> {
            val vm = receiver as ProgramTransitionViewModel
            vm.onContinue()
            Unit
        }

    }
}
