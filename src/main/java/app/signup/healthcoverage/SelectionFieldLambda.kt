/*
 * Lazy list item that animates the last form field in and out with enabled. SignupScreenContent
 * fills it from phoneField and passes isToShowRelationshipField as readOnly. Every value except
 * enabled goes to ProfileEditLambda as the animated content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import profile.ui.editprofile.ConditionalAction
import app.ui.animation.ColumnAnimatedVisibility
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import kotlin.jvm.functions.Function3

class SelectionFieldLambda(val enabled: Boolean, val readOnly: Boolean, val errorType: CustomClickableFormTextFieldErrorType, val text: String, val onTap: ConditionalAction) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val enter = k0.e0_2.e(null, 3)
            val exit = k0.e0_2.g(null, 3)
            // readOnly is forwarded unchanged, so the view model's flag reaches ProfileEditLambda
            // directly.
            val content = a1.j_2.c(-1958168038, ProfileEditLambda(readOnly, errorType, text, onTap), p2)
            ColumnAnimatedVisibility(enabled, null, enter, exit, null, content, p2, 200064)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
