/*
 * Packs many unrelated no-argument lambdas into one Function0 that switches on kind and casts the
 * captured target to the type each branch needs. Branches run for a side effect and return Unit,
 * or return a value such as a message string, a copied field, a DAO or a packed version number.
 * LokiConversationIntroStoriesScreen builds kind 0 around a MutableState<Boolean> to mark its
 * stories as finished.
 */
package ui.common

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.window.core.Version
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.storage.database.Database_Impl
import java.math.BigInteger
import kotlinx.coroutines.Job
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import app.reminder.save.NewReminderViewModel
import routes.DestinationRoute
import ui.edit.EditViewModel
import ui.flow.FlowViewModel
import ui.form.FormViewModel

// Runs the action selected by kind on the captured target.
class ActionFunction0(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Sets the captured boolean state to true; the stories screen uses this as its finished
        // signal.
        0 -> {
            (target as MutableState<Boolean>).value = true
            Unit
        }
        1 -> (target as NewReminderViewModel).let {
            NewReminderViewModel.trackNoPermission(it, 2)
            it.uiState.value.primaryBottomSheetAction()
            Unit
        }
        2 -> {
            (target as (Boolean) -> Unit).invoke(true)
            Unit
        }
        3 -> {
            (target as FlowViewModel)._uiState.updateStateTo { copy(isCompleted = true) }
            Unit
        }
        // Yields an empty list when there is no first element or its value is null.
        4 -> (target as oH.f_2).h.firstOrNull()?.c ?: emptyList<Any?>()
        5 -> "Attempting to unsubscribe topic: ${(target as pK.d_2).C()}"
        6 -> (target as UM.a_2).let {
            it.e = true
            it.d?.cancel()
            Unit
        }
        // Returns a copy of the input field with its error cleared, or null when no input field is
        // set; the view model's state is left unchanged.
        7 -> (target as FormViewModel).uiState.value.inputField
            ?.copy(errorType = CustomFormTextFieldErrorType.NONE)
        8 -> {
            CM.e_2.b(target as RM.k_2)
            Unit
        }
        9 -> {
            (target as EditViewModel)._uiState.updateStateTo { copy(isLoading = false) }
            Unit
        }
        // Packs the version as major·2^64 + minor·2^32 + patch, so larger versions give larger
        // numbers; for 1.2.3 the result is 2^64 + 2·2^32 + 3.
        10 -> (target as Version).let {
            BigInteger.valueOf(it.major.toLong()).shiftLeft(32)
                .or(BigInteger.valueOf(it.minor.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(it.patch.toLong()))
        }
        11 -> StateMachine.Event.describe(target as StateMachine.Event)
        // Returns the target itself, unchanged.
        12 -> target
        13 -> "curRomParameters: $target"
        14 -> "Error deleting partial file during abort: ${(target as Exception).message}"
        15 -> Database_Impl.createDao(target as Database_Impl)
        16 -> {
            (target as NavHostController).navigate(DestinationRoute)
            Unit
        }
        // Cancels the job without giving a cause.
        17 -> {
            (target as Job).cancel(null)
            Unit
        }
        else -> (target as PagerState).o()
    }
}
