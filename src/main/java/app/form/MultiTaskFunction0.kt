/*
 * Provides one more set of deferred actions chosen by caseIndex, casting the stored receiver to
 * the type each branch expects. The branches read form pages or observed state, trim a list of
 * lines, and update calendar, referral, player, permission and boolean state. Others start a
 * repetition on an exercise manager, check a window extension method by reflection, end a workout
 * and format a failure message. Any index above 11 treats the receiver as a Function0 and calls
 * it.
 */
package app.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calendar.CalendarViewModel
import app.form.state.FormState
import app.permission.PermissionViewModel
import app.player.PlayerController
import app.referral.ReferralEvent
import app.referral.ReferralViewModel
import app.workout.WorkoutViewModel
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.workout.logic.ExerciseState
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import java.lang.reflect.Modifier

class MultiTaskFunction0(
    val receiver: Any?,
    val caseIndex: Int
): kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0->{
                return (receiver as FormState).pages
            }
            1->{
                val lines = receiver as ArrayList<*>
                // An empty list returns a fresh empty list rather than a sublist.
                if (lines.isEmpty()) {
                    return emptyList<Any?>()
                }
                // Leave out an empty first and an empty last entry
                val startIndex: Int =
                    if ((lines.first() as CharSequence).length == 0 && lines.size > 1) 1 else 0
                val endIndex: Int =
                    if ((lines.last() as CharSequence).length == 0) lines.lastIndex else 1 + lines.lastIndex
                val subSublist = lines.subList(startIndex, endIndex)
                return subSublist
            }
            2->{
                val calendarViewModel = receiver as CalendarViewModel
                val calendarState = calendarViewModel.calendarStateFlow
                val calendarUiState = calendarViewModel.calendarStateFlow.value
                // Only isLoading changes, and copy keeps the other calendar fields.
                val updatedCalendarUiState =
                    calendarUiState.copy(isLoading = true)
                calendarState.value = updatedCalendarUiState

                return Unit
            }
            3->{
                val referralViewModel = (receiver as ReferralViewModel)
                referralViewModel.onEvent(ReferralEvent(
                    ReferralType.FAMILY_INVITATION,
                    false
                ))
                referralViewModel.inviteDialogVisible.update(false)
                return Unit
            }
            4->{
                receiver as ExerciseManager
                // A paused manager ignores the call. Otherwise stateMachine must be set, and
                // PREPARE_REPETITION is sent before the execution is marked running.
                if (receiver.paused) {
                    return Unit
                }
                val execution: StateMachineExecution = receiver.stateMachine!!.execution
                execution.sendEvent(StateMachine.Event.PREPARE_REPETITION)
                execution.setRunning(true)
                return Unit
            }
            5->{
                receiver as PlayerController
                // pause is called only while isPlaying reports true.
                if (receiver.isPlaying.value) {
                    receiver.player.pause()
                }
                return Unit
            }
            6->{
                receiver as V5.e_2
                // Check that getSupportedWindowFeatures is public and returns SupportedWindowFeatures.
                val methodGetSupportedWindowFeatures = receiver.b().getMethod("getSupportedWindowFeatures")!!
                if (!Modifier.isPublic(methodGetSupportedWindowFeatures.modifiers)) {
                    return false
                }
                val supportedWindowFeaturesClass = receiver
                    .a
                    .loadClass("androidx.window.extensions.layout.SupportedWindowFeatures")

                // Class identity is compared, so the return type must be the class loaded through
                // receiver.a, not merely one with the same name.
                return methodGetSupportedWindowFeatures.returnType == supportedWindowFeaturesClass
            }
            7->{
                return ((receiver as State<*>).value as ExerciseState)
            }
            8->{
                val workoutViewModel = receiver as WorkoutViewModel
                return workoutViewModel.endWorkoutUseCase.execute(
                    workoutViewModel.workout,
                    workoutViewModel.progress,
                    workoutViewModel.result
                )
            }
            9->{
                return "Failed to write movement event: " + (receiver as Throwable).message
            }
            10->{
                (receiver as PermissionViewModel).onPermissionResult("denied")
                return Unit
            }
            11->{
                (receiver as MutableState<Boolean>).value = true
                return Unit
            }
            else ->{
                (receiver as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
