/*
 * Immutable snapshot of the contact-support form, replaced wholesale through copy() by the load
 * and submit effects; contact fields and country data start as null, text bodies as empty strings,
 * and every flag as false.
 */
package app.goals.form

import app.model3.Country
import uistate.UiState

data class ContactSupportUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val firstNameText: String? = null,
    val lastNameText: String? = null,
    val emailText: String? = null,
    val phoneNumber: String? = null,
    val subjectText: String = "",
    val messageText: String = "",
    val isPhoneInvalid: Boolean = false,
    val showExtraFields: Boolean = false,
    val showToast: Boolean = false,
    val isToShowExitBottomSheet: Boolean = false,
    val isExitSheetVisible: Boolean = false,
    val isCountriesListBottomSheetVisible: Boolean = false,
    val country: Country? = null,
    val countriesList: List<Country>? = null,
) : UiState()
