/*
 * Builds the sign-up lazy list by adding eight items in a fixed order: header, coverage type list,
 * form title, first name, last name, birth date, selection field and footer button. Each
 * invocation reads the current state values once and captures them in newly built item lambdas.
 * The view model supplies the coverage types, selected type, date, relationship flag and footer
 * data, and the four field states supply text and errors. firstNameState gates the coverage list,
 * and emailState gates the form title and every form field but not the footer.
 */
package app.signup.healthcoverage

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.callbacks.ClickCallbackLambda
import app.callbacks2.FocusActionLambda
import app.callbacks2.MultiActionLambda
import app.loki.ui2.SessionResultActions
import app.releasenotes.ReleaseNotesUpdateLambda
import profile.ui.editprofile.ConditionalAction
import app.textfield.TextFieldValidationState
import app.ui.composables.CustomClickableFormTextFieldState
import app.upload.LambdaAdapter
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class SignupScreenContent(val viewModel: HealthCoverageUiState, val firstNameState: MutableState<Boolean>, val context: Context, val onNavigate: FocusManager, val emailState: MutableState<Boolean>, val firstNameField: TextFieldValidationState, val lastNameField: TextFieldValidationState, val birthDateField: CustomClickableFormTextFieldState, val phoneField: CustomClickableFormTextFieldState, val onDateClick: (Date) -> Unit, val minAge: Int, val onFieldChanged: (String) -> Unit, val passwordState: MutableState<*>, val confirmState: MutableState<*>, val onDismiss: (Any?) -> Unit, val termsState: MutableState<*>, val footer: Function3<*, *, *, *>) : Function1<LazyListScope, Unit> {
    override operator fun invoke(p1: LazyListScope) {
        val c0 = p1
        // The header is the shared SignupComposables instance, so no new lambda is built for it.
        c0.item(null, null, SignupComposables.headerItem)
        val a2 = viewModel
        val coverageTypes = a2.clientCoverageTypeList
        val selectedType = a2.selectedClientCoverageType
        val s2 = firstNameState
        // firstNameState's value enables the coverage list. The state object itself also goes to
        // the coverage change callback and to the footer action.
        val expanded = s2.value
        val onCoverageChange = ReleaseNotesUpdateLambda(2, s2, onFieldChanged)
        val coverageList = ItemListLambda(coverageTypes, expanded, selectedType, onCoverageChange)
        // From here on, each item wraps a newly built lambda in ComposableLambda with tracked set
        // to true.
        c0.item(null, null, ComposableLambda(-861268125, coverageList, true))
        val formVisible = emailState.value
        val showRelationship = a2.isToShowRelationshipField
        val firstName = firstNameField
        // Each text value is cast to String and each error value to its error type. A field state
        // holding another type throws ClassCastException here, before any later item is added.
        val firstNameText = firstName.text.value as String
        val lastName = lastNameField
        val lastNameText = lastName.text.value as String
        val birthDate = birthDateField
        val birthDateText = birthDate.text.value as String
        val date = a2.selectedDate
        val phone = phoneField
        val phoneText = phone.text.value as String
        // These callbacks capture the field state objects, not the strings read above.
        val firstNameChange = LambdaAdapter(firstName, 2)
        val firstNameFocus = GetStarted(firstName, passwordState, confirmState, 0)
        val lastNameChange = SessionResultActions(lastName, 6)
        val lastNameFocus = MultiActionLambda(lastName, passwordState, confirmState, 3)
        val birthDateClick = ClickCallbackLambda(birthDate, 4)
        val focus = onNavigate
        // focus, which is onNavigate, is shared by the phone click, the keyboard actions, the date
        // field and the footer action.
        val phoneClick = ConditionalAction(1, focus, onDismiss)
        val firstNameError = firstName.error.value as CustomFormTextFieldErrorType
        val lastNameError = lastName.error.value as CustomFormTextFieldErrorType
        val birthDateError = birthDate.error.value as CustomClickableFormTextFieldErrorType
        val phoneError = phone.error.value as CustomClickableFormTextFieldErrorType
        // One KeyboardActions instance is shared by the first-name and last-name fields.
        val keyboardActions = KeyboardActions(null, FocusActionLambda(focus, 3), null, 59)
        c0.item(null, null, ComposableLambda(644870433, ToggleItemLambda(formVisible), true))
        c0.item(null, null, ComposableLambda(1329426378, FormFieldLambda(formVisible, firstNameError, firstNameText, firstNameChange, keyboardActions, firstNameFocus), true))
        c0.item(null, null, ComposableLambda(-1223699223, HelperFormFieldLambda(formVisible, lastNameError, lastNameText, lastNameChange, keyboardActions, lastNameFocus), true))
        // minAge is passed as DateFieldLambda's titleRes and ends up as the iconRes captured by
        // the date picker action.
        c0.item(null, null, ComposableLambda(518142472, DateFieldLambda(formVisible, birthDateError, birthDateText, focus, context, minAge, date, onDateClick, birthDateClick), true))
        // The selection field shows phoneField's text and error, with showRelationship as its
        // readOnly flag.
        c0.item(null, null, ComposableLambda(-2034983129, SelectionFieldLambda(formVisible, showRelationship, phoneError, phoneText, phoneClick), true))
        // The footer action captures the focus manager, the view model, firstNameState,
        // termsState, footer and all four field states. It is the CalibrationData that
        // ItemActionLambda kind 0 requires.
        val footerAction = CalibrationData(focus, a2, s2, termsState, footer, firstName, lastName, birthDate, phone)
        c0.item(null, null, ComposableLambda(457911075, ItemActionLambda(0, footerAction), true))
    }
}
