/*
 * Lazy list item that animates the first-name text field in and out with enabled.
 * SignupScreenContent passes the first-name error, text, change adapter, shared keyboard actions
 * and focus handler, and these are forwarded unchanged to FeedbackItemContent as the animated
 * content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.animation.ColumnAnimatedVisibility
import app.upload.LambdaAdapter
import app.workout.feedback.FeedbackItemContent
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import kotlin.jvm.functions.Function3

class FormFieldLambda(val enabled: Boolean, val errorType: CustomFormTextFieldErrorType, val text: String, val onChange: LambdaAdapter, val transformation: KeyboardActions, val state: GetStarted) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val enter = k0.e0_2.e(null, 3)
            val exit = k0.e0_2.g(null, 3)
            // FeedbackItemContent gets every value except enabled, plus a trailing 1. enabled only
            // drives visibility.
            val content = a1.j_2.c(1406241469, FeedbackItemContent(errorType, text, onChange, transformation, state, 1), p2)
            ColumnAnimatedVisibility(enabled, null, enter, exit, null, content, p2, 200064)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
