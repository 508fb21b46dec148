/*
 * Lazy list item that shows the shared form title inside ColumnAnimatedVisibility, visible while
 * enabled is true. SignupScreenContent passes emailState's value, the same flag that gates every
 * form field.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.animation.ColumnAnimatedVisibility
import kotlin.jvm.functions.Function3

class ToggleItemLambda(val enabled: Boolean) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val enter = k0.e0_2.e(null, 3)
            val exit = k0.e0_2.g(null, 3)
            // Uses the single SignupComposables instance rather than building new content on each
            // call.
            val content = SignupComposables.formTitleContent
            ColumnAnimatedVisibility(enabled, null, enter, exit, null, content, p2, 200064)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
