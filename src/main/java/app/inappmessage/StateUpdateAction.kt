/*
 * Function1 whose constructor index picks one update for its argument. Copying branches return the
 * new state, while mutating branches change param in place and return Unit. The argument must have
 * the type its branch casts to, or a ClassCastException is thrown.
 */
package app.inappmessage

import androidx.navigation.PopUpToBuilder
import app.login.ui3.AccountSuspendedUiState
import app.enrollment2.Country
import app.enrollment5.EnrollmentUiState
import app.compose.LokiOverlayUiState
import app.loki.LokiOrbState
import app.mood.session.MoodSessionUiState
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine

// Applies one of several state updates to its argument, selected by index.
class StateUpdateAction(
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (index) {
            0 -> {
                param as PopUpToBuilder
                // With inclusive set, the popUpTo destination itself is also removed from the back
                // stack.
                param.inclusive = true
            }

            1 -> return (param as EnrollmentUiState).copy(
                isToShowElevation = true,
            )

            2 -> {
                // Clears suspended on each engine in place; an empty list does nothing.
                val iterator = (param as List<ConstraintEngine>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ConstraintEngine).suspended = false
                }
            }

            3 -> return (param as MoodSessionUiState).copy(
                isLoading = false,
            )

            4 -> return X1.g_2(param as Int)

            5 -> {
                val accountSuspendedUiState = param as AccountSuspendedUiState
                // The new state is built from the toast config alone, with isVisible set to false.
                return AccountSuspendedUiState(
                    accountSuspendedUiState.toastDataConfig.copy(isVisible = false)
                )
            }

            6 -> return (param as Country).value
            7 -> return (param as LokiOverlayUiState).copy(
                orbSpeechState = LokiOrbState.Talking,
            )

            else -> {
                // Any index other than 0 to 7 lands here. The cast of b is discarded and serves
                // only to check the type.
                val clientPluginContext = param as AI.c_2
                clientPluginContext.b as zI.V_2
                zI.n_2.a()
                    .s(
                        "The SaveBodyPlugin plugin is deprecated and can be safely removed. " + "Request bodies are now saved in memory by default for all non-streaming responses."
                    )
            }
        }
        return Unit
    }
}
