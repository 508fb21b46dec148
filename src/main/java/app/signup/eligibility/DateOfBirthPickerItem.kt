/*
 * Renders the date-of-birth row of a lazy signup list as a clickable form field with a calendar
 * icon. When the composer cannot skip, it builds the tagged full-width modifier, the label text
 * and the error message. It then remembers a ShowDatePickerAction built from the captured focus
 * manager, context, picker id, selected date, callback and colours, and passes that action to the
 * field as its click action.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.eligibility

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import android.content.Context
import app.ui.composables.CustomClickableFormTextField
import app.signup.errors.clickableFieldErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import java.util.Date

class DateOfBirthPickerItem(
    val errorType: CustomClickableFormTextFieldErrorType,
    val label: String,
    val focusManager: FocusManager,
    val context: Context,
    val pickerId: Int,
    val selectedDate: Date?,
    val onDateChange: (Date) -> Unit,
    val pickerColors: C0.C_2,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // changed is masked with 0x11: a result of 16 allows a skip, while changed 17 or 0 makes
        // the body run. changed and 1 is the force flag.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = app.pair.A_2.k(
                    Modifier,
                    "signup_date_of_birth_picker",
                ).fillMaxWidth(1.0f)
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_date_of_birth_hint)
            val errorMessage = clickableFieldErrorMessage(errorType, composer)
            val icon: Int? = R.drawable.ic_calendar
            // The click action is recreated whenever one of its inputs changes.
            val inputsChanged = composer.changed(focusManager) or
                // The checks are joined with the non-short-circuit or. Every changed call
                // therefore runs on each pass and records its current value, even after an earlier
                // call has already returned true.
                composer.changed(context) or
                composer.changed(pickerId) or
                composer.changed(selectedDate) or
                // The callback and the colours are compared with changedInstance, which checks
                // identity. The other inputs use changed, which checks equality.
                composer.changedInstance(onDateChange) or
                composer.changedInstance(pickerColors)
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick == Composer.Empty) {
                val action = ShowDatePickerAction(focusManager, context, pickerId, selectedDate, onDateChange, pickerColors)
                composer.updateRememberedValue(action)
                onClick = action
            }
            CustomClickableFormTextField(
                modifier, labelText, label, null, null, errorType, icon, 0.0f, 0.0f, errorMessage,
                onClick as () -> Unit, false, composer, 0, 0, 2456,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
