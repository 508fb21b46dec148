/*
 * Lazy list item that animates the last-name field with enabled, the same way FormFieldLambda
 * handles the first-name field. Every other constructor value goes unchanged to
 * LastNameFieldLambda, which builds the text field itself.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.callbacks2.MultiActionLambda
import app.loki.ui2.SessionResultActions
import app.ui.animation.ColumnAnimatedVisibility
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import kotlin.jvm.functions.Function3

class HelperFormFieldLambda(val enabled: Boolean, val errorType: CustomFormTextFieldErrorType, val text: String, val onChange: SessionResultActions, val transformation: KeyboardActions, val state: MultiActionLambda) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val enter = k0.e0_2.e(null, 3)
            val exit = k0.e0_2.g(null, 3)
            // enabled is not passed on, so the field content has no access to its own visibility.
            // errorType, text, onChange, transformation and state keep their order.
            val content = a1.j_2.c(-1146884132, LastNameFieldLambda(errorType, text, onChange, transformation, state), p2)
            ColumnAnimatedVisibility(enabled, null, enter, exit, null, content, p2, 200064)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
