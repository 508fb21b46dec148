/*
 * One function class that carries seven unrelated callbacks. index picks the branch, first and
 * second are captured at construction, and arg is the call-time argument. Each branch casts these
 * to its own types, so pairing an index with the wrong payload fails with ClassCastException. Any
 * index outside 0 to 5 runs the pin-code branch. Branches 0, 3, 4 and 5 return Unit, and the
 * others return the value they compute.
 */
package demographics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.SavedStateHandle
import androidx.sqlite.SQLiteConnection
import app.triage.model.Answer
import carousel.CarouselState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl
import editor.FormEditorState
import editor.FormEditorViewModel
import fields.AnswerField
import lists.ListContent
import navigation.BelnoTra
import pincode.PinCodeState
import pincode.PinCodeViewModel
import summary.SummaryHeader
import summary.SummaryHeaderState
import summary.SummaryListState
import validation.FieldKey

class MultiActionLambda(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(
        arg: Any?,
    ): Any? {
        return when (index) {
            0 -> {
                val field = first as AnswerField
                @Suppress("UNCHECKED_CAST")
                val onAnswered = second as (DemographicsQuestionsIds, Answer) -> Any?
                val answer = arg as Answer
                field.update(answer)
                // The id reported is always VAGINAL_ANATOMY, whichever field was captured.
                onAnswered.invoke(DemographicsQuestionsIds.VAGINAL_ANATOMY, answer)
                Unit
            }
            1 -> {
                val host = first as l0.o0_2
                val entry = second as l0.o0_2.d_2
                host.i.add(entry)
                l0.t0_2(host, entry)
            }
            2 -> {
                val viewModel = first as FormEditorViewModel
                val key = second as FieldKey
                val current = arg as FormEditorState
                val errors = (viewModel.state.value as FormEditorState).fieldErrors
                // The errors come from the view model's current state, not from current. Adding
                // key to null replaces any existing entry: errors {A to "x", B to "y"} with key A
                // gives {A to null, B to "y"}, so the key stays present with a null value.
                current.copy(fieldErrors = errors + (key to null), isSaving = false)
            }
            3 -> {
                val scale = first as MutableFloatState
                val carousel = second as CarouselState
                val position = arg as Int
                scale.floatValue = 1.0f
                // This overwrites the position stored for the current page. For example, with
                // currentPage 2 and arg 5, selectedIndexes then maps 2 to 5.
                carousel.selectedIndexes.put(carousel.currentPage, position)
                Unit
            }
            4 -> {
                val dao = first as MoveWorkoutDaoImpl
                val connection = second as SQLiteConnection
                val tmpMap = arg as ArrayMap<*, *>
                dao.fetchRelations(connection, tmpMap)
                Unit
            }
            5 -> {
                val header = first as SummaryHeaderState
                val list = second as SummaryListState
                val listScope = arg as LazyListScope
                LazyListScope.a(listScope, null, composableLambdaInstance(-468181378, true, SummaryHeader(header)), 3)
                LazyListScope.a(listScope, null, composableLambdaInstance(1823439541, true, ListContent(list, 1)), 3)
                Unit
            }
            else -> {
                val viewModel = first as PinCodeViewModel
                val savedStateHandle = second as SavedStateHandle
                // arg is only checked to be a PinCodeState. The result is built fresh from the
                // preferences and the saved-state handle, and arg's values are discarded.
                arg as PinCodeState
                val preferences = viewModel.preferences
                val userName = preferences.userName
                val pinAttempts: Int = preferences.pinAttempts
                val email = preferences.email()
                val phoneNumber = preferences.phoneNumber
                val action: PinCodeCameFromAction = BelnoTra.cameFromAction(savedStateHandle)
                val isToOpenBiometricPromptDialog =
                    savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog") ?: false
                PinCodeState(userName, pinAttempts, email, phoneNumber, action, isToOpenBiometricPromptDialog)
            }
        }
    }
}
