/*
 * Bundles three zero-argument callbacks, each built from three captured values and chosen by kind
 * when invoked. Kind 0 hides the survey sheet, steps the question navigator back one index and
 * then calls onDismiss. Kind 1 flags an empty contact list, then either opens the contact dialog
 * state or reloads contacts. Any other kind forwards the selected result together with a copy of
 * the field whose result is cleared.
 */
package academy.survey.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import contacts.ContactsUiState
import contacts.ContactsViewModel
import form.SurveyField
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sheet.BottomSheetController
import survey.SurveyViewModel

/** Callback with three captured values whose behaviour is selected by [kind]. */
class ActionInvoker(
    val target: Any,
    val secondary: Any,
    val extra: Any,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {

        0 -> {
            val sheetState = target as BottomSheetController
            val viewModel = secondary as SurveyViewModel
            val onDismiss = extra as () -> Any?
            sheetState.setVisible(isVisible = false)
            viewModel.questionNavigator.value?.let { navigator ->
                val previousIndex: Int = (navigator.progress.state.value.index) - 1
                // From index 0 the previous index is -1, so progress stays unchanged and
                // onProgressChanged is skipped. onDismiss still runs.
                if (previousIndex >= 0) {
                    navigator.mutableProgress.update { progress -> progress.copy(index = previousIndex) }

                    navigator.onProgressChanged()
                }
            }
            onDismiss.invoke()
            Unit
        }

        1 -> {
            val data = target as ContactsUiState
            val state = secondary as MutableState<Boolean>
            val viewModel = extra as ContactsViewModel
            if (data.contacts.isEmpty()) {
                state.value = true
            }

            // data is the snapshot captured with the callback, while currentState is read fresh
            // from the view model. The two lists can differ if the state changed after capture.
            val currentState: ContactsUiState = viewModel.state.value
            if (currentState.contacts.isEmpty()) {
                val mutableState = viewModel.mutableStateLazy.value
                mutableState.value =
                    viewModel.mutableStateLazy.value.value.copy(setDialogContact = true)
            } else {
                // loadContacts runs in viewModelScope, so invoke returns without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.loadContacts()
                }
            }
            Unit
        }

        else -> {
            val action = target as (String, SurveyField) -> Any?
            val selectedResult = secondary as String
            val currentField = extra as SurveyField
            // The copy keeps id and title, turns a null helperText into an empty string, and
            // always sets result to empty.
            action.invoke(
                selectedResult,
                SurveyField(
                    fieldId = currentField.fieldId,
                    title = currentField.title,
                    result = "",
                    helperText = currentField.helperText.orEmpty()
                )
            )
            Unit
        }
    }
}
