/*
 * Renders the state row of a lazy signup list as a clickable form field with no icon. It keeps no
 * remembered values. Each pass that is not skipped builds the tagged modifier, the label text and
 * the error message, then passes stateOptions and the enabled flag straight to
 * CustomClickableFormTextField.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.eligibility

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.composables.CustomClickableFormTextField
import app.signup.errors.clickableFieldErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

class StatePickerItem(
    val errorType: CustomClickableFormTextFieldErrorType,
    val label: String,
    val stateOptions: StateOptions,
    val enabled: Boolean,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(Modifier, "signup_state_picker").fillMaxWidth(1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_state)
            val errorMessage = clickableFieldErrorMessage(errorType, composer)
            // stateOptions goes in the position where DateOfBirthPickerItem passes its remembered
            // click action. enabled replaces the literal false that item passes next.
            CustomClickableFormTextField(
                modifier, labelText, label, null, null, errorType, null, 0.0f, 0.0f, errorMessage,
                stateOptions, enabled, composer, 0, 0, 472,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
