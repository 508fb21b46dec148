package app.signup.eligibility

import android.content.Context
import app.ui.composables.CustomClickableFormTextField
import app.signup.errors.clickableFieldErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import java.util.Date

class DateOfBirthPickerItem(
    val errorType: CustomClickableFormTextFieldErrorType,
    val label: String,
    val focusManager: l1.p_2,
    val context: Context,
    val pickerId: Int,
    val selectedDate: Date?,
    val onDateChange: (Date) -> Unit,
    val pickerColors: C0.C_2,
) : (v0.f_2, S0.o, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: v0.f_2,
        composer: S0.o,
        changed: Int,
    ) {
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val modifier = t0.E0_2.e(
                app.pair.A_2.k(
                    h1.k_2.a_2.a,
                    "signup_date_of_birth_picker",
                ),
                1.0f,
            )
            val labelText = J1.g_2.g(composer, R.string.sdk_signup_date_of_birth_hint)
            val errorMessage = clickableFieldErrorMessage(errorType, composer)
            // The calendar icon is passed as a nullable Int, matching the slot where the state
            // picker passes null.
            val icon: Int? = R.drawable.ic_calendar
            // The click action is recreated whenever one of its inputs changes.
            val inputsChanged = composer.C(focusManager) or
                composer.C(context) or
                composer.e(pickerId) or
                composer.C(selectedDate) or
                composer.O(onDateChange) or
                composer.O(pickerColors)
            var onClick = composer.z()
            // A new ShowDatePickerAction is built when any input changed or nothing was stored
            // yet. It is stored so passes with unchanged inputs reuse it.
            if (inputsChanged || onClick == S0.o.a_2.a) {
                val action = ShowDatePickerAction(focusManager, context, pickerId, selectedDate, onDateChange, pickerColors)
                composer.s(action)
                onClick = action
            }
            CustomClickableFormTextField(
                modifier, labelText, label, null, null, errorType, icon, 0.0f, 0.0f, errorMessage,
                onClick as () -> Unit, false, composer, 0, 0, 2456,
            )
        } else {
            composer.H()
        }
    }
}
