/*
 * A no-argument callable whose kind picks one of eight actions and casts target to the type that
 * action needs, so a kind paired with the wrong target throws ClassCastException. Every branch
 * returns Unit except kind 5, which returns a status string, and any kind outside 0 to 6 invokes
 * target as a plain function.
 */
package login.clientselection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import app.bluetooth2.BluetoothConnectionManager
import com.talratix.guarda.login.ui.clientselection.ClientSelectionFragment
import fragments.findNavController
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import resetpassword.ResetPasswordBottomSheetState
import resetpassword.ResetPasswordDialogModel
import resetpassword.ResetPasswordViewModel

class ActionRunner(val target: Any, val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> { (target as ClientSelectionFragment).findNavController().i(); Unit }
        1 -> { (target as BluetoothConnectionManager).onReconnect(); Unit }
        2 -> {
            val vm = target as ResetPasswordViewModel
            // Replaces the held state with a copy that clears all three error flags and shows the
            // bottom sheet in PasswordStrong mode.
            vm.state.value.value = vm.state.value.value.copy(
                isError = false, isWeakPassError = false, isEmailSentError = false,
                recoverPasswordBottomSheetState = ResetPasswordBottomSheetState(
                    resetPasswordDialogModel = ResetPasswordDialogModel.PasswordStrong,
                    isBottomSheetVisible = true,
                )
            )
            Unit
        }
        3 -> {
            val mgr = target as ExerciseManager
            if (!mgr.paused) {
                mgr.instance.bodyAnalysis.landmarkAnalyser?.reset()
                // The not-null assertion throws if stateMachine is null, and the TEMPORARY_PAUSE
                // event is sent before the non-temporary stop.
                mgr.stateMachine!!.execution.also { exec ->
                    exec.notifyEventUpdate(StateMachine.Event.TEMPORARY_PAUSE)
                    exec.stopExecution(temporary = false)
                }
            }
            Unit
        }
        4 -> { (target as Recomposer).H(); Unit }
        // Yields "startRunning? true" when the execution state is not idle, and "startRunning?
        // false" otherwise.
        5 -> "startRunning? ${!(target as StateMachineExecution).state.isIdle()}"
        6 -> { (target as MutableState<Boolean>).value = true; Unit }
        else -> { (target as () -> Unit).invoke(); Unit }
    }
}
