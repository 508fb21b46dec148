/*
 * Runs one of several unrelated zero-argument actions against target, chosen by kind, and each
 * branch casts target to its own expected type. Most branches act for their side effects and
 * return Unit. Kind 4 returns a Boolean, and kind 5 returns a value read from Compose state. A
 * target of the wrong type for its kind fails with ClassCastException only when invoked.
 */
package login.clientselection

import androidx.compose.runtime.State
import app.authentication2.InsertOtpViewModel
import app.hub.ScreenHelpers
import app.jobs.ActionDispatchTask
import app.mapping.ReducerFunction
import app.mind.session2.FenriTixViewModel
import app.mind.setup.FenriTixSetupViewModel
import app.video.VideoPlayerUiState
import com.talratix.guarda.wearable.common.ConnectionState
import java.lang.reflect.Modifier
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

/**
 * Any kind other than 0 to 7 takes the InsertOtpViewModel branch.
 */
class ActionInvoker(val target: Any?, val kind: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = target as ClientSelectionViewModel
            val stateHolder = viewModel.state
            stateHolder.value = stateHolder.value.copy(false, false, false, false, false)
            viewModel.selectClientOrDefault()
            Unit
        }
        1 -> {
            (target as J0.j_2).a0()
        }
        2 -> {
            val viewModel = target as FenriTixSetupViewModel
            // isSessionReady is cleared before the connection check, so a repeat call does nothing
            // until the flag is set again. A disconnected wearable still uses up the flag without
            // scheduling the 200 ms task.
            if (viewModel.fenriTixDetails != null && viewModel.isSessionReady) {
                viewModel.isSessionReady = false
                if (viewModel.wearableConnectionManager.connectionState() == ConnectionState.CONNECTED) {
                    ScreenHelpers.launchAfterDelay(viewModel, 200L, ActionDispatchTask(viewModel, 2))
                }
            }
            Unit
        }
        3 -> {
            val exerciseManager = target as ExerciseManager
            if (!exerciseManager.paused) {
                // The !! throws NullPointerException when no state machine is set.
                val execution = exerciseManager.stateMachine!!.execution
                execution.addEvent(StateMachine.Event.START_RUNNING)
                execution.startRunning()
            }
            Unit
        }
        4 -> {
            // Checks that DisplayFoldFeature exposes the expected public methods with the expected return types
            val loadClass: Class<*> = (target as V5.e_2).a.loadClass("androidx.window.extensions.layout.DisplayFoldFeature")
            // getMethod throws NoSuchMethodException when a method is missing, and the && chain
            // below returns false at the first failed check.
            val getTypeMethod = loadClass.getMethod("getType")
            val hasPropertyMethod = loadClass.getMethod("hasProperty", Integer.TYPE)
            val hasPropertiesMethod = loadClass.getMethod("hasProperties", IntArray::class.java)
            Modifier.isPublic(getTypeMethod.modifiers) && HH.C_2.m(Integer.TYPE, getTypeMethod) &&
                Modifier.isPublic(hasPropertyMethod.modifiers) && HH.C_2.m(java.lang.Boolean.TYPE, hasPropertyMethod) &&
                Modifier.isPublic(hasPropertiesMethod.modifiers) && HH.C_2.m(java.lang.Boolean.TYPE, hasPropertiesMethod)
        }
        5 -> {
            ((target as State<*>).value as VideoPlayerUiState).video
        }
        6 -> {
            (target as FenriTixViewModel).stopSession()
            Unit
        }
        // A null target is skipped, and the function's own result is discarded in favor of Unit.
        7 -> {
            (target as (() -> Any?)?)?.invoke()
            Unit
        }
        else -> {
            (target as InsertOtpViewModel).reduceState(ReducerFunction(5))
            Unit
        }
    }
}
