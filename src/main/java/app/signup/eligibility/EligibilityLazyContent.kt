/*
 * Builds the rows of a lazy list for the eligibility form in a fixed order: a header, six single
 * field rows, one checkbox row per entry in options, a footer and a bottom row. Each field's text
 * and error are read into locals while the builder runs and handed to the row composables as plain
 * values. The change, focus and keyboard handlers are created once per build and passed alongside
 * those values. The same firstErrorState and secondErrorState objects are given to several
 * handlers, so those rows share them.
 */
package app.signup.eligibility

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType
import android.content.Context
import app.checkbox.CheckboxActionLambda
import app.fields.FieldStateLambda
import app.focus.FormFocusController
import app.form.CheckboxChangeHandler
import app.form.FirstNameChangeHandler
import app.keyboard.FocusMoveAction
import app.navigation8.CallbackLambda
import app.navigation8.FieldKeyboardActions
import app.navigation8.ScrollStateLambda
import app.othersession.ui.OtherSessionLambda
import app.signup.legal.LegalActionFunction
import app.ui.composables.CustomClickableFormTextFieldState
import app.textfield.TextFieldValidationState
import app.ui.textfields.EmailTextFieldState
import java.util.Date

/**
 * Content of the eligibility form's LazyColumn: header, form fields, checkbox list and footer.
 */
class EligibilityLazyContent(
    val state: EligibilityUi,
    val actions: EligibilityUiState,
    val firstNameField: TextFieldValidationState,
    val lastNameField: TextFieldValidationState,
    val emailField: EmailTextFieldState,
    val countryField: CustomClickableFormTextFieldState,
    val genderField: CustomClickableFormTextFieldState,
    val phoneField: TextFieldValidationState,
    val context: Context,
    val navController: FormFocusController,
    val enabled: Boolean,
    val isEditable: Boolean,
    val onNextClick: (Date) -> Unit,
    val options: ArrayList<String>,
    val selectedIndex: Int,
    val onSelectedOptionChanged: (Int) -> Unit,
    val onRetry: () -> Unit,
    val onFirstNameChanged: (String) -> Unit,
    val firstErrorState: MutableState<String>,
    val secondErrorState: MutableState<Boolean>,
    val onLastNameChanged: (String) -> Unit,
    val onEmailChanged: (String) -> Unit,
    val onPrivacyClick: () -> Unit,
    val onPhoneChanged: (String) -> Unit,
    val onOptionSelected: (Int, String) -> Unit,
    val onBirthDateChanged: (String) -> Unit,
    val scrollState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val uiState = state
        val clientData = uiState.clientData
        val clientImage = actions.clientImage
        listScope.item { EligibilityDynamicHeader(clientData = clientData, clientImage = clientImage) }
        // Values are captured here, outside the item lambdas, so each row gets the text current
        // when this builder ran rather than reading the field state itself.
        val textFieldValidationState = firstNameField
        val currentFirstName = textFieldValidationState.text.value
        val textFieldValidationState2 = lastNameField
        val currentLastName = textFieldValidationState2.text.value
        val emailTextFieldState = emailField
        val currentEmail = emailTextFieldState.text.value
        val customClickableFormTextFieldState = countryField
        // Rows receive these values by position. countryField's text and error go to the
        // date-of-birth row, genderField's to the state picker row, and phoneField's to the zip
        // code row.
        val completeAddress = customClickableFormTextFieldState.text.value
        // The date-of-birth row also takes selectedDate from the UI state, together with
        // selectedIndex and onNextClick.
        val it = uiState.selectedDate
        val customClickableFormTextFieldState2 = genderField
        val selectedGender = customClickableFormTextFieldState2.text.value
        val textFieldValidationState3 = phoneField
        val currentPhoneNumber = textFieldValidationState3.text.value
        val validationError: CustomFormTextFieldErrorType = firstNameField.error.value
        val validationError2: CustomFormTextFieldErrorType = lastNameField.error.value
        val emailTextFieldErrorType: EmailTextFieldErrorType = emailField.error.value
        val type: CustomClickableFormTextFieldErrorType = countryField.error.value
        val type2: CustomClickableFormTextFieldErrorType = genderField.error.value
        val validationError3: CustomFormTextFieldErrorType = phoneField.error.value
        val firstNameChangeHandler = FirstNameChangeHandler(firstNameField, onFirstNameChanged)
        // invoke and callback are the two shared states. Both go to the first and last name focus
        // handlers, and invoke alone also goes to the email and phone field lambdas.
        val invoke = firstErrorState
        val callback = secondErrorState
        val firstNameFocusHandler = FieldFocusStateHandler(firstNameField, invoke, callback, 0)
        val lastNameChangeHandler = FieldTextChangeHandler(lastNameField, onLastNameChanged, 0)
        val lastNameFocusHandler = FieldFocusChangeHandler(lastNameField, invoke, callback, 0)
        val emailChangeHandler = EmailChangeHandler(emailField, onEmailChanged, 0)
        val legalActionFunction = CallbackLambda(countryField, 2)
        val pickerClickHandler = PickerClickHandler(0, onPrivacyClick, navController)
        val otherSessionLambda2 = OtherSessionLambda(2, phoneField, onPhoneChanged)
        val legalActionFunction2 = LegalActionFunction(3, emailField, invoke)
        val fieldStateLambda = FieldStateLambda(1, phoneField, invoke)
        // The checkbox change handler gets the full options list, so the selected option's text
        // can accompany its index in onOptionSelected.
        val checkboxChangeHandler = CheckboxChangeHandler(navController, options, onOptionSelected)
        val checkboxActionLambda = CheckboxActionLambda(1, navController, onBirthDateChanged)
        val focusManagerAction = FocusManagerAction(navController, 0)
        val focusMoveAction = FocusMoveAction(navController, 1)
        // Shared keyboard actions of the text fields
        val keyboardActions = FieldKeyboardActions(focusManagerAction, focusMoveAction, null, 58)
        // The first name, last name, email and zip code rows all receive the same keyboardActions
        // instance.
        listScope.item {
            FirstNameFieldItem(validationError, currentFirstName, firstNameChangeHandler, keyboardActions, firstNameFocusHandler)
        }
        listScope.item {
            LastNameFieldItem(validationError2, currentLastName, lastNameChangeHandler, keyboardActions, lastNameFocusHandler)
        }
        listScope.item {
            EmailFieldItem(emailTextFieldErrorType, currentEmail, emailChangeHandler, keyboardActions, legalActionFunction2)
        }
        listScope.item {
            DateOfBirthPickerItem(type, completeAddress, navController, context, selectedIndex, it, onNextClick, legalActionFunction)
        }
        listScope.item { StatePickerItem(type2, selectedGender, pickerClickHandler, enabled) }
        listScope.item {
            ZipCodeFieldItem(validationError3, isEditable, currentPhoneNumber, otherSessionLambda2, keyboardActions, fieldStateLambda)
        }
        // The row count is options.size read at build time, so an empty list adds no checkbox
        // rows. The key is null, so rows are identified by position. ListItemAccessor over options
        // is passed as the content type function, and each row receives the whole list plus its
        // index.
        listScope.items(options.size, null, ListItemAccessor(0, options)) { index ->
            EligibilityCheckBoxContent(options, checkboxChangeHandler, checkboxActionLambda, index)
        }
        // The footer receives all six field states, isEditable, options and
        // onSelectedOptionChanged, along with scrollState wrapped in a ScrollStateLambda.
        val scrollStateLambda = ScrollStateLambda(scrollState, 3)
        listScope.item {
            EligibilityFooterContent(navController, firstNameField, lastNameField, emailField, countryField, genderField, isEditable, phoneField, options, onSelectedOptionChanged, scrollStateLambda)
        }
        val function = onRetry
        // The last row receives only onRetry.
        listScope.item { EligibilityBottomContent(function) }
    }
}
