/*
 * Draws the full-width clickable birth-date form field with a fixed title, an error message
 * derived from errorType and a fixed icon. Tapping it runs an OpenDatePickerLambda that captures
 * the focus manager, context, iconRes, selected date and both callbacks. That action is kept in
 * the composer's remembered slot and is rebuilt only when one of those captures changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.ui.focus.FocusManager
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.ClickCallbackLambda
import app.signup.SignupComposablesFormErrors
import app.ui.composables.CustomClickableFormTextField
import app.ui.resources.ScreenHelper
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import java.util.Date
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class IconFieldLambda(val errorType: CustomClickableFormTextFieldErrorType, val label: String, val dateFormatter: FocusManager, val context: Context, val iconRes: Int, val selectedDate: Date, val onSelect: (Date) -> Unit, val onDateClick: ClickCallbackLambda) : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            val modifier = Modifier.fillMaxWidth(1f)
            val title = ScreenHelper.getStringResource(p2, 2131960098)
            val error = errorType
            val errorMessage = SignupComposablesFormErrors.clickableFieldErrorMessage(error, p2)
            val icon: Int? = 2131231236
            // Reuse the remembered click action unless one of its captured values changed
            var invalid = p2.changedInstance(dateFormatter)
            // changedInstance is used for object references, and changed for the Int and the two
            // callbacks. Boolean or does not short-circuit, so all six calls always run, and each
            // one records its value for the next comparison.
            invalid = invalid or p2.changedInstance(context)
            invalid = invalid or p2.changed(iconRes)
            invalid = invalid or p2.changedInstance(selectedDate)
            invalid = invalid or p2.changed(onSelect)
            invalid = invalid or p2.changed(onDateClick)
            // rememberedValue reads the slot at this position, so this read and the
            // updateRememberedValue below must keep their order relative to other slot calls.
            // Composer.Empty means nothing has been stored at this spot yet.
            var value = p2.rememberedValue()
            // Example: if only selectedDate differs from the last pass, invalid is true and a new
            // action capturing the new date replaces the old one. If nothing differs, the stored
            // action is reused.
            if (invalid || value === Composer.Empty) {
                val action = OpenDatePickerLambda(dateFormatter, context, iconRes, selectedDate, onSelect, onDateClick)
                p2.updateRememberedValue(action)
                value = action
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = value as Function0<Unit>
            CustomClickableFormTextField(modifier, title, label, null, null, error, icon, 0f, 0f, errorMessage, onClick, false, p2, 6, 0, 2456)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
