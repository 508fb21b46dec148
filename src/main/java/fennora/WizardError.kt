/*
 * Pairs each wizard error case with string resource ids for its title, message and button text.
 * Each case is a data object that passes its three ids to the sealed base class.
 */
package fennora

import com.talratix.guarda.R

sealed class WizardError(val titleRes: Int, val messageRes: Int, val buttonRes: Int) {
    data object PhoneNumberNeeded : WizardError(R.string.add_phone_number_needed_title, R.string.add_phone_number_needed_message, R.string.add_phone_number_needed_button)

    data object MakePasswordStrong :
        WizardError(R.string.finish_account_weak_password_title, R.string.finish_account_weak_password_message, R.string.finish_account_weak_password_button)

}
