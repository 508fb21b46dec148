/*
 * Runs one of several no-argument actions chosen by an integer selector, casting the single
 * payload to the type its branch expects. Some branches change state and return Unit: completing a
 * deferred, setting a flag, deleting a profile entry, invalidating insurance state or starting
 * calibration. Others compute a value: a message, a DAO, a float or parsed arguments. A payload of
 * the wrong type for its selector throws ClassCastException.
 */
package sessionsetup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.common.AppUtils
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.storage.database.Database_Impl
import game.viewmodel.GameViewModel
import kotlinx.coroutines.CompletableDeferred
import java.io.File

class SetupActionFunction(
    private val payload: Any?,
    private val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                (payload as CompletableDeferred<Unit>).complete(Unit)
                return Unit
            }
            1 -> {
                (payload as MutableState<Boolean>).value = true
                return Unit
            }
            2 -> {
                // Removes the profile entry under filesDir, including its contents if it is a
                // directory. A missing entry is a no-op.
                val file = File((payload as Context).filesDir, "profile")
                if (file.exists()) {
                    file.deleteRecursively()
                }
                return Unit
            }
            3 -> {
                val stateHolder = (payload as HealthInsuranceViewModel).stateHolder
                // The current state is copied with isValid false and assigned back, so observers
                // of stateHolder receive a new value.
                stateHolder.value = (stateHolder.value as HealthInsuranceUiState).copy(isValid = false)
                return Unit
            }
            4 -> {
                return "Failed to delete CSV file after setup error: " + (payload as Exception).message
            }
            5 -> {
                return Database_Impl.buildDao(payload as Database_Impl)
            }
            6 -> {
                // Any Number works here, for example an Int 3 becomes 3.0f.
                return ((payload as State<*>).value as Number).toFloat()
            }
            7 -> {
                val argument = (payload as BilateralIntroductionViewModel).navArgs.argument
                // Returns null when navArgs holds no argument, otherwise the parsed introduction
                // args.
                return if (argument != null) BilateralIntroductionArgs.fromArgument(argument) else null
            }
            else -> {
                (payload as GameViewModel).handleCalibrationState(CalibrationState.CALIBRATION_PREPARE_RELAXATION)
                return Unit
            }
        }
    }
}
