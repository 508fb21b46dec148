/*
 * Composes one assessment question page for a given index, receiving the animation scope, the
 * index and the composer. It looks up the question and keeps a per-page interaction flag. It
 * passes a footer, an overlay and the padded body as remembered composable lambdas, together with
 * the theme background, into a layout call. It then composes the confirmation and info dialogs on
 * every pass, giving each the flag from the view state and callbacks that are rebuilt only when
 * the view model instance changes.
 */
package app.assessment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.u2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.assessment.dialogs.ConfirmationDialogKt
import app.common.dialogs.InfoDialogKt
import app.compose.ComposableLambdas
import app.compose.screen.ThemeLocals
import app.ui.state2.MutableState2

class QuestionScreenContent(
    private val viewState: AssessmentUiState,
    private val viewModel: AssessmentViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val screenState: MutableState2,
    private val contentHeight: MutableIntState,
    private val textWidth: MutableIntState,
    private val scrollOffset: MutableIntState,
    private val overlayState: MutableState<*>,
    private val typingSpeedMs: Float
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, index: Int, composer: Composer, changed: Int) {
        // The index must be within viewState.questions, and an index out of range throws.
        val question = viewState.questions[index]

        var rememberedState = composer.rememberedValue()
        // The flag is created on first composition and kept afterwards. It has no key, so the
        // composer never replaces it on its own.
        if (rememberedState === Composer.Empty) {
            rememberedState = mutableStateOf(false)
            composer.updateRememberedValue(rememberedState)
        }
        // Becomes true once the user has interacted with the question
        val hasInteracted = rememberedState as MutableState<Boolean>

        val background = composer.consume(ThemeLocals.LocalAppColors).background

        // The same hasInteracted state goes to both the overlay and the padded body, so an option
        // tap or a focus change in the body is visible to the overlay.
        u2_2.a(
                null,
                null,
                ComposableLambdas.rememberLambda(
                        -2132626629,
                        QuestionFooter(viewState, question, keyboardController, viewModel),
                        composer
                ),
                null,
                ComposableLambdas.rememberLambda(
                        -836171715,
                        QuestionOverlay(
                                question,
                                hasInteracted,
                                viewModel,
                                screenState,
                                contentHeight,
                                textWidth,
                                scrollOffset,
                                overlayState
                        ),
                        composer
                ),
                0,
                background,
                0L,
                null,
                ComposableLambdas.rememberLambda(
                        -186400507,
                        PaddedContent(screenState, question, typingSpeedMs, viewModel, hasInteracted),
                        composer
                ),
                composer,
                805331328,
                395
        )

        val showConfirmationDialog = viewState.showConfirmationDialog
        // The remember slots here keep a fixed order: confirm callback, dismiss callback, then the
        // two info callbacks. Reordering them would hand recomposition the wrong stored lambda.
        val confirmChanged = composer.changedInstance(viewModel)
        var onConfirm = composer.rememberedValue()
        if (confirmChanged || onConfirm === Composer.Empty) {
            onConfirm = ConfirmationConfirmAction(viewModel, 0)
            composer.updateRememberedValue(onConfirm)
        }
        val onConfirmationConfirmed = onConfirm as () -> Unit
        val dismissChanged = composer.changedInstance(viewModel)
        var onDismiss = composer.rememberedValue()
        if (dismissChanged || onDismiss === Composer.Empty) {
            onDismiss = ConfirmationDismissAction(viewModel, 0)
            composer.updateRememberedValue(onDismiss)
        }
        // The dialog is composed on every pass and is handed showConfirmationDialog along with the
        // two callbacks.
        ConfirmationDialogKt.ConfirmationDialog(
                0,
                composer,
                onConfirmationConfirmed,
                onDismiss as () -> Unit,
                showConfirmationDialog
        )

        val showInfoDialog = viewState.showInfoDialog
        val infoConfirmChanged = composer.changedInstance(viewModel)
        var onInfoConfirm = composer.rememberedValue()
        if (infoConfirmChanged || onInfoConfirm === Composer.Empty) {
            onInfoConfirm = InfoConfirmAction(viewModel, 0)
            composer.updateRememberedValue(onInfoConfirm)
        }
        val onInfoConfirmed = onInfoConfirm as () -> Unit
        val infoDismissChanged = composer.changedInstance(viewModel)
        var onInfoDismiss = composer.rememberedValue()
        if (infoDismissChanged || onInfoDismiss === Composer.Empty) {
            onInfoDismiss = InfoDismissAction(viewModel, 0)
            composer.updateRememberedValue(onInfoDismiss)
        }
        // The info dialog follows the same pattern and is handed showInfoDialog.
        InfoDialogKt.InfoDialog(0, composer, onInfoConfirmed, onInfoDismiss as () -> Unit, showInfoDialog)
    }
}
