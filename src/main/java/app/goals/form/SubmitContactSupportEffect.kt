/*
 * Submits the contact-support form through the view model's session manager and turns the outcome
 * into state changes or navigation. It first marks the state as submitting and clears any earlier
 * phone error, then reads the fields from that updated state. Success logs an analytics event with
 * origin, subject and message and finishes the activity with result 1013; a PhoneValidationError
 * marks the phone invalid, and any other error shows a toast, both ending submission.
 */
package app.goals.form

import app.navigation18.NavDirection
import app.result.PhoneValidationError as InvalidPhoneError
import app.result.Result2
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel

class SubmitContactSupportEffect(val viewModel: ContactSupportViewModel) {

    suspend fun run() {
        val stateHolder = viewModel.state
        // Written before the request so that progress is visible and a stale phone error is gone
        // while the call runs.
        stateHolder.value = stateHolder.value.copy(
            isSubmitting = true,
            isPhoneInvalid = false,
        )

        val currentState = viewModel.state.value
        val sessionManager = viewModel.sessionManager
        val firstName = currentState.firstNameText
        val lastName = currentState.lastNameText
        val email = currentState.emailText
        val phone = currentState.phoneNumber
        val countryCode = currentState.country?.let { it.dialCode }
        val subject = currentState.subjectText
        val message = currentState.messageText
        // Null name and email values are sent as empty strings, while phone and dial code stay
        // null when absent.
        val result = sessionManager.submitRequest(
            subject = subject, message = message, firstName = firstName.orEmpty(), lastName = lastName.orEmpty(),
            email = email.orEmpty(), number = phone, countryCode = countryCode,
        )

        when (result) {
            is Result2.Success -> {
                val eventsHolder = viewModel.contactSupportEvents
                val origin = viewModel.origin.value
                val loggedSubject = viewModel.state.value.subjectText
                val loggedMessage = viewModel.state.value.messageText
                val analytics = eventsHolder.analyticsTracker
                analytics.logEventWithDefaults(
                    "MA_contact_support_send",
                    "Contact support",
                    mapOf(
                        Pair("origin", origin),
                        Pair("subject", loggedSubject),
                        Pair("message", loggedMessage),
                    ),
                )
                // The activity finishes here, so isSubmitting is not reset on success.
                viewModel.navigateTo(NavDirection.FinishActivityWithResultDirection(1013))
            }

            is Result2.ErrorResult -> {
                when (result) {
                    is InvalidPhoneError -> {
                        stateHolder.value = stateHolder.value.copy(
                            isSubmitting = false,
                            isPhoneInvalid = true,
                        )
                    }
                    else -> {
                        stateHolder.value = stateHolder.value.copy(
                            isSubmitting = false,
                            showToast = true,
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
