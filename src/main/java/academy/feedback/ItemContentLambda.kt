/*
 * Composable lazy-list item that shows the feedback text field with the stored free text and its
 * validity. It hands the field a remembered CallbackLambda that writes typed text back through
 * onSelect and onNavigate.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.feedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation

class ItemContentLambda(
    private val modifier: FocusRequester,
    private val header: AcademyFeedbackData,
    private val settings: AcademyFeedbackValidation,
    private val onSelect: (AcademyFeedbackData) -> Unit,
    private val onNavigate: (AcademyFeedbackValidation) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val text = header.freeText
            val isFreeTextValid = settings.isFreeTextValid
            // Non-short-circuit or makes all four changed checks run on every pass, since each
            // records its value in the composition and a skipped one would shift later slots.
            val invalid = composer.changedInstance(onSelect) or composer.changed(header) or
                composer.changedInstance(onNavigate) or composer.changed(settings)
            // The text callback is remembered until one of its captured values changes.
            var onMessageRead = composer.rememberedValue()
            if (invalid || onMessageRead === Composer.Empty) {
                onMessageRead = CallbackLambda(
                    onSelect,
                    header,
                    onNavigate,
                    settings
                )
                composer.updateRememberedValue(onMessageRead)
            }
            // The cast holds because CallbackLambda is a Function1 whose kind-0 branch reads its
            // argument as a String.
            AcademyFeedbackTextField(
                null,
                modifier,
                text,
                isFreeTextValid,
                onMessageRead as (String) -> Unit,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
