/*
 * Renders the recover-password button as a lazy-list item body written directly against the
 * Composer. When the changed-flag check passes, it builds the tagged, padded full-width modifier
 * and the label and shows an outlined button. The click handler is an EmailSubmitAction held in
 * the composer's remembered slot. It is rebuilt only when one of its four captured inputs changes,
 * so recompositions reuse the same handler.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package recoverpassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.OutlinedTextButton
import com.talratix.guarda.R
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import spacing.RecoverPasswordSpacing
import testtags.withTestTag
import app.ui.textfields.EmailTextFieldState

class RecoverPasswordItem(
    private val scrollState: MutableState<*>,
    private val onRecover: Function2<*, *, *>,
    private val recoverState: EmailTextFieldState,
    private val interactionSource: FocusManager
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When this check on bits of changed fails, composer.skipToGroupEnd() runs instead of the content.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier
                .withTestTag("recoverPasswordButton")
                .padding(start = Dimens.sizeFour, end = Dimens.sizeFour, bottom = RecoverPasswordSpacing.buttonBottom)
                .fillMaxWidth(1.0f)
            val label = ScreenHelper.getStringResource(composer, R.string.fpasswordemailitemrecoverbutton)

            // The non-short-circuit or runs all four comparisons on every pass. The focus manager
            // is compared by equality and the others by instance.
            val isChanged = composer.changedInstance(scrollState) or composer.changed(interactionSource) or
                composer.changedInstance(recoverState) or composer.changedInstance(onRecover)
            var onClick = composer.rememberedValue()
            if (isChanged || onClick == Composer.Companion.a) {
                onClick = EmailSubmitAction(scrollState, onRecover, recoverState, interactionSource)
                composer.updateRememberedValue(onClick)
            }

            OutlinedTextButton(
                modifier = modifier,
                label = label,
                isLoading = false,
                onClick = onClick as () -> Unit,
                composer = composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
