/*
 * Builds the finish-account list inside a LazyListScope. It takes one snapshot of the UI state,
 * the password state and the phone state, and derives from them the error flags, helper text,
 * spacing and password strength. It also creates the focus handlers and callbacks the items share.
 * It then creates the email, password, phone, action section, eligibility row and bottom section
 * content and hands each to the scope. The derived values are fixed inside each item until this
 * builder runs again.
 */
package fennora

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import spacing.Spacing
import app.signup.eligibility.EligibilityCheckBoxContent
import app.signup.eligibility.ListItemAccessor
import app.textfield.CustomPhoneNumberFormState
import app.textfield.PasswordTextFieldState
import listcallbacks.HeaderItemAction
import listcallbacks.ListItemAction
import passwordcallbacks.PasswordStrengthAction
import passwordvalidation.PasswordStrengthCalculator
import phonecallbacks.PhoneFormAction

/** Content of the finish account LazyColumn. */
class SignupLazyContent(
    val focusManager: FocusManager,
    val uiState: FennoRaUiState,
    val passwordState: PasswordTextFieldState,
    val phoneState: CustomPhoneNumberFormState,
    val listItems: ArrayList<*>,
    val callback: FennoRaCallback,
    val shouldValidate: MutableState,
    val isPasswordFocused: MutableState,
    val isPhoneFocused: MutableState,
    val onLinkClick: Function1,
    val bottomState: MutableState,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as LazyListScope
        val uiState = this.uiState
        var email = uiState.email
        // A missing email becomes an empty string, so the email item always receives text.
        if (email == null) {
            email = ""
        }
        val isPasswordUpdateRequired = uiState.isPasswordUpdateRequired
        val hasPhoneError = uiState.hasPhoneError
        val callback = this.callback
        val passwordState = this.passwordState
        val shouldValidate = this.shouldValidate
        // Both focus handlers receive the same shouldValidate state; in the phone handler that
        // state gates validation on blur.
        val passwordFocusHandler = PasswordFocusHandler(callback, passwordState, shouldValidate, isPasswordFocused, 0)
        val phoneState = this.phoneState
        val phoneFocusHandler = PhoneFocusHandler(phoneState, callback, shouldValidate, isPhoneFocused)
        val focusManager = this.focusManager
        val headerAction = HeaderItemAction(2, focusManager, callback)
        val strengthAction = PasswordStrengthAction(1, focusManager, callback)
        val phoneFormAction = PhoneFormAction(1, focusManager, callback)
        val listItems = this.listItems
        val listItemAction = ListItemAction(3, focusManager, listItems)
        // The link handler is ActivityActionHandler with index 0, so a link click from the
        // eligibility rows first calls the focus manager and then onLinkClick.
        val linkAction = ActivityActionHandler(0, focusManager, onLinkClick)
        val passwordErrorType = passwordState.errorType.value as PasswordTextFieldErrorType
        val phoneErrorType = phoneState.errorType.value as CustomPhoneNumberFormValidationTextFieldErrorType
        // The phone field counts as in error when either the hasPhoneError flag is set or the
        // error type is non-empty, the same two sources PhoneFieldItem draws its message from.
        val isPhoneError = hasPhoneError || phoneErrorType.isNotEmpty()
        // Validity is checked first below. A valid password gets no helper text and Spacing.none.
        // An invalid one with a non-empty error type gets Spacing.small and no helper. An invalid
        // one with no error type gets the helper resource and Spacing.small.
        val isPasswordValid = passwordState.isValid()
        // Helper text resource (if any) and the spacing below the password field
        val helperTextAndSpacing: Pair<*, *> =
            if (isPasswordValid) {
                Pair(null, Dp(Spacing.none))
            } else if (passwordErrorType.isNotEmpty()) {
                Pair(null, Dp(Spacing.small))
            } else {
                Pair(2131967198, Dp(Spacing.small))
            }
        val helperTextRes = helperTextAndSpacing.a as Int?
        val bottomSpacing = (helperTextAndSpacing.d as Dp).a
        // When the UI state requires a password update, the strength is UPDATE_PASSWORD whatever
        // has been typed; otherwise it is evaluated from the current text.
        val strength =
            if (isPasswordUpdateRequired) {
                PasswordStrength.UPDATE_PASSWORD
            } else {
                PasswordStrengthCalculator.evaluate(passwordState.text.value as String)
            }
        val emailItem = EmailFieldItem(email, 0)
        LazyListScope.a(scope, null, ComposableLambda(1146734600, emailItem, true), 3)
        val passwordItem = PasswordFieldItem(
            passwordState, passwordErrorType, helperTextRes, focusManager, passwordFocusHandler, bottomSpacing,
            isPasswordValid, strength, strengthAction,
        )
        LazyListScope.a(scope, null, ComposableLambda(1786468209, passwordItem, true), 3)
        val phoneItem = PhoneFieldItem(
            phoneState, hasPhoneError, phoneErrorType, focusManager, phoneFocusHandler, isPhoneError, phoneFormAction,
        )
        LazyListScope.a(scope, null, ComposableLambda(-1748364848, phoneItem, true), 3)
        val sectionItem = SectionItem(0, headerAction, listItems)
        LazyListScope.a(scope, null, ComposableLambda(-988230609, sectionItem, true), 3)
        // The size is read once here, so the number of eligibility rows matches the list as it
        // stands during this pass.
        val size = listItems.size
        val itemAccessor = ListItemAccessor(1, listItems)
        val itemContent = EligibilityCheckBoxContent(listItems, listItemAction, linkAction, 1)
        scope.e(size, null, itemAccessor, ComposableLambda(2039820996, itemContent, true))
        // The bottom content receives the same states and callback as the fields above, and is the
        // only item that gets bottomState.
        val bottomContent = SignupBottomContent(
            focusManager, uiState, passwordState, phoneState, listItems, callback, bottomState,
        )
        val bottomItem = BottomSectionItem(Modifier, bottomContent)
        LazyListScope.a(scope, null, ComposableLambda(-323428882, bottomItem, true), 3)
        return Unit
    }
}
