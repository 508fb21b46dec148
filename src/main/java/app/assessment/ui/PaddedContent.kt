/*
 * Renders the question body inside the padding it is handed, filling the available size, and gives
 * the body four callbacks built around the assessment view model. It follows the Compose
 * restartable pattern, where the change flags decide whether to run or skip. Each callback is kept
 * in the composer's remembered slots, so it survives recomposition and is rebuilt only when the
 * view model instance changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.assessment.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.onboarding7.Question
import app.ui.state2.MutableState2

class PaddedContent(
    private val screenState: MutableState2,
    private val question: Question,
    private val typingSpeedMs: Float,
    private val viewModel: AssessmentViewModel,
    private val hasInteracted: MutableState<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not reported the padding's state, it is compared here and marked
        // changed (4) or unchanged (2).
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // For example, changed = 0 with unchanged padding gives dirty = 2, and 2 and 0x13 is 2,
        // not 18, so the body runs. Skipping also needs the caller to set bit 16.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val modifier = Modifier.fillMaxSize().padding(paddingValues)

            // The four remember blocks read consecutive slots, so their order must stay fixed
            // across recompositions. Each block calls changedInstance separately because every
            // such call uses its own slot.
            val selectorChanged = composer.changedInstance(viewModel)
            var onOptionSelected = composer.rememberedValue()
            if (selectorChanged || onOptionSelected === Composer.Empty) {
                onOptionSelected = OptionSelector(0, viewModel, hasInteracted)
                composer.updateRememberedValue(onOptionSelected)
            }

            val textChanged = composer.changedInstance(viewModel)
            var onTextChange = composer.rememberedValue()
            if (textChanged || onTextChange === Composer.Empty) {
                onTextChange = FreeTextChangeAction(viewModel, 0)
                composer.updateRememberedValue(onTextChange)
            }

            val focusChanged = composer.changedInstance(viewModel)
            var onFocusChange = composer.rememberedValue()
            if (focusChanged || onFocusChange === Composer.Empty) {
                onFocusChange = ToggleHandler(0, viewModel, hasInteracted)
                composer.updateRememberedValue(onFocusChange)
            }

            val continueChanged = composer.changedInstance(viewModel)
            var onContinue = composer.rememberedValue()
            if (continueChanged || onContinue === Composer.Empty) {
                onContinue = ContinueAction(viewModel, 0)
                composer.updateRememberedValue(onContinue)
            }

            QuestionScreenKt.QuestionContent(
                    modifier,
                    screenState,
                    question,
                    typingSpeedMs,
                    onOptionSelected as (String) -> Unit,
                    onTextChange as (String) -> Unit,
                    onFocusChange as (Boolean) -> Unit,
                    onContinue as () -> Unit,
                    composer,
                    0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
