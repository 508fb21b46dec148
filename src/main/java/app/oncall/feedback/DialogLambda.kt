/*
 * Composes either the feedback question body or a confirmation dialog, selected by type, casting
 * the untyped constructor arguments to what that branch needs. The dialog's texts come from the
 * ids in LocalStringResources. Each button hides the dialog through its visibility state before
 * running its own callback.
 */
package app.oncall.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogVisibilityState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.dialog.ConfirmationDialog
import app.ui.strings.LocalStringResources
import com.talratix.guarda.common.ui.components.dialog.ButtonType

/**
 * type picks the branch and fixes what the untyped arguments must be. For 0:
 * CysaRexUiState, CustomQuestionAnswerState and (Answer) -> Unit. For any other value:
 * DialogVisibilityState and two no-argument callbacks.
 */
internal class DialogLambda(
    private val type: Int,
    private val viewModel: Any?,
    private val payload: Any?,
    private val action: Function<*>,
) {
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                // Passes all three arguments to FeedbackBody once they are cast.
                @Suppress("UNCHECKED_CAST")
                FeedbackBody(
                    viewModel as CysaRexUiState,
                    payload as CustomQuestionAnswerState,
                    action as (Answer) -> Unit,
                )
            }
            else -> {
                val dialogState = viewModel as DialogVisibilityState
                @Suppress("UNCHECKED_CAST")
                val onConfirm = payload as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onCancel = action as () -> Unit
                // All four texts are resolved from the ids in the current LocalStringResources, so
                // the provider above this composable decides the wording.
                val title = stringResource(LocalStringResources.current.dialogTitle)
                val message = stringResource(LocalStringResources.current.dialogMessage)
                val confirmText = stringResource(LocalStringResources.current.dialogConfirm)
                val cancelText = stringResource(LocalStringResources.current.dialogCancel)
                // Each click handler hides the dialog first, so the dialog is already hidden when
                // the confirm or cancel callback runs.
                ConfirmationDialog(
                    title = title,
                    description = message,
                    primaryButtonText = confirmText,
                    secondaryButtonType = ButtonType.SECONDARY_BUTTON,
                    secondaryButtonText = cancelText,
                    onPrimaryClick = {
                        dialogState.hide()
                        onConfirm()
                    },
                    onSecondaryClick = {
                        dialogState.hide()
                        onCancel()
                    },
                )
            }
        }
    }
}
