/*
 * Lazy list item that shows the birth-date field inside ColumnAnimatedVisibility, visible while
 * enabled is true. SignupScreenContent supplies the values from its birth-date state, and they are
 * handed on, reordered, to IconFieldLambda, which draws the clickable field.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.ui.focus.FocusManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.callbacks.ClickCallbackLambda
import app.ui.animation.ColumnAnimatedVisibility
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import java.util.Date
import kotlin.jvm.functions.Function3

class DateFieldLambda(val enabled: Boolean, val errorType: CustomClickableFormTextFieldErrorType, val text: String, val onSelect: FocusManager, val context: Context, val titleRes: Int, val date: Date, val onDateSelect: (Date) -> Unit, val icon: ClickCallbackLambda) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // When shouldExecute returns false, nothing is rebuilt and skipToGroupEnd moves the
        // composer past this group.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val enter = k0.e0_2.e(null, 3)
            val exit = k0.e0_2.g(null, 3)
            // IconFieldLambda takes every value except enabled. onSelect becomes its
            // dateFormatter, titleRes its iconRes, date its selectedDate, onDateSelect its
            // onSelect and icon its onDateClick.
            val content = a1.j_2.c(594957563, IconFieldLambda(errorType, text, onSelect, context, titleRes, date, onDateSelect, icon), p2)
            ColumnAnimatedVisibility(enabled, null, enter, exit, null, content, p2, 200064)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
