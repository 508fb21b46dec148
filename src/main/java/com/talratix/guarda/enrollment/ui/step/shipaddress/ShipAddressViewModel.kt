/*
 * Loads the shipping address step's saved answers and options, turns them into the form state the
 * UI shows, and sends the user's input back. requestStep fetches data in the app language, builds
 * a ShipAddressForm, and records the step id and the two legal checkbox keys with their item
 * values. submitStep reads those same fields, so a successful requestStep must come first or the
 * legal keys and step id stay unset. Each repository outcome is handled by its own type check,
 * which updates loading or submitting flags, shows a toast or error, or navigates away.
 */
package com.talratix.guarda.enrollment.ui.step.shipaddress

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle

import base.BaseViewModel

import choices.selectionOf
import choices.toOptionGroup

import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

import dto.ShipAddressRequest

import errors.AuthError
import errors.HttpError
import errors.ServerMessageError

import java.util.Locale

import mappers.toCheckbox
import mappers.toErrorMessage

import model.ShipAddressForm
import model.ShipAddressUiState

import app.preferences2.MemberPreferences as AppSharedPreferences

import remote.NetworkError
import remote.Result
import remote.UnexpectedError

import repository.AddressSubmitRepository
import repository.ShipAddressRepository

internal class ShipAddressViewModel(
    private val shipAddressRepository: ShipAddressRepository,
    private val addressSubmitRepository: AddressSubmitRepository,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ShipAddressUiState>() {

    override fun initialState(): ShipAddressUiState = ShipAddressUiState()
    override var stepRoute: String = EnrollmentStepRoutes.SHIP_ADDRESS.route

    // Legal item keys mapped to their accepted state, sent with the address step
    private val legalValues = LinkedHashMap<String, Boolean?>()
    private var firstLegalKey: String? = null
    private var secondLegalKey: String? = null

    override suspend fun requestStep() {
        updateState(state = state.value.copy(isLoading = true))
        val appLanguage = AppCompatDelegate.getApplicationLocales()[0]?.language
        // Falls back to the default locale when no app-specific language is set
        val language = if (appLanguage.isNullOrBlank()) Locale.getDefault().language else appLanguage
        // The route, the current step name and the resolved language code all go to the
        // repository.
        val result = shipAddressRepository.getShipAddress(routeOf(), currentStep(), language)
        if (result is Result.Success) {
            val response = result.data
            // With no options only the loading flag is cleared, so the legal keys, legal text and
            // step id keep whatever values they had before.
            if (response.options == null) this.updateState(state = state.value.copy(isLoading = false))
            response.options?.let { options ->
                state.value.let { current ->
                    val isAddressStep = currentStep() == "address"
                    val data = response.savedData
                    val address = data?.address.orEmpty()
                    val cityName = data?.city.orEmpty()
                    val zipC = data?.zipCode.orEmpty()
                    // From here on inside this block, `state` is the saved region string and not
                    // the view model state, which is why the snapshot was captured earlier as
                    // `current`.
                    val state = data?.state.orEmpty()
                    // Answers become an option group labelled with this resource-key pattern, with
                    // the saved answer preselected.
                    val companyWifiAddressOptions =
                        options.companyAddressQuestion?.answers?.let { list ->
                            list.toOptionGroup(
                                "onboarding_address_screen_company_address_option_%1d",
                                selected = selectionOf(data?.companyAddressOption),
                            )
                        }
                    val shouldShowCompanyWifiAddress = options.companyAddressQuestion?.isVisible == true
                    val privateWifiAddress = data?.privateWifiAddress.orEmpty()
                    val privateWifiAddressOptions =
                        options.wifiQuestion?.answers?.let { list ->
                            list.toOptionGroup(
                                "onboarding_address_screen_wi_fi_option_%1d",
                                selected = selectionOf(data?.wifiOption),
                            )
                        }
                    val shouldShowPrivateWifiAddress = options.wifiQuestion?.isVisible == true
                    // The names do not match the data: this holds the second legal option as a
                    // checkbox, ticked only when the saved data marks it accepted. privateWifiName
                    // below holds the first legal option. Both fill the form's fields by position.
                    val companyWifiName = options.secondLegal?.toCheckbox(data?.secondLegalAccepted == true)
                    val countries = options.countries ?: emptyList()
                    val privateWifiName = options.firstLegal?.toCheckbox(data?.firstLegalAccepted == true)
                    // A saved code picks the country whose code matches it, and no match gives
                    // null. With no saved code the first country is chosen. For countries [A, B],
                    // saved "B" gives B, an empty code gives A, and "Z" gives null.
                    val selectedCountry =
                        options.countries?.let { list ->
                            val countrySlug = data?.countryCode
                            if (!countrySlug.isNullOrEmpty()) {
                                list.firstOrNull { it.code == countrySlug }
                            } else {
                                list.firstOrNull()
                            }
                        }
                    // The form always starts invalid, even when the saved data is complete.
                    val isValid = false
                    this.updateState(
                        state = current.copy(
                            isLoading = false,
                            hasUnexpectedNetworkError = false,
                            form = ShipAddressForm(
                                address,
                                cityName,
                                state,
                                zipC,
                                companyWifiName,
                                privateWifiName,
                                countries,
                                selectedCountry,
                                isValid,
                                privateWifiAddressOptions,
                                companyWifiAddressOptions,
                                privateWifiAddress,
                                isAddressStep,
                                shouldShowPrivateWifiAddress,
                                shouldShowCompanyWifiAddress,
                            ),
                        ),
                    )
                    this.firstLegalKey = options.firstLegal?.key
                    this.secondLegalKey = options.secondLegal?.key
                    // Items from both legal options go into one map, so when both share a key, the
                    // second option's value wins.
                    options.firstLegal?.items?.forEach { legalValues[it.key] = it.value }
                    options.secondLegal?.items?.forEach { legalValues[it.key] = it.value }
                    setLegalText(response.legalText)
                    // Kept for submitStep, which sends this id with the request.
                    this.stepId = response.stepId
                    EnrollmentViewModel.fallbackNavigation = response.fallbackNavigation
                }
            }
        }
        if (result is HttpError) {
            val error = result.body?.toErrorMessage()
            // Any toast is hidden and the message parsed from the error body is shown. A missing
            // body gives a null message.
            this.showToast(isVisible = false, message = null)
            this.showError(uiText = error)
        }
        if (result is AuthError) {
            // Leaves the screen without clearing the loading flag.
            this.navigateTo(exitRoute)
        }
        if (result is UnexpectedError) {
            this.updateState(state = state.value.copy(isLoading = false, hasUnexpectedNetworkError = true))
        }
        if (result is ServerMessageError) {
            this.updateState(state = state.value.copy(isLoading = false))
            this.showServerError(serverError = result.message)
        }
        if (result is NetworkError) {
            this.updateState(state = state.value.copy(isLoading = false))
            handleNetworkError(appSharedPreferences)
        }
    }

    override suspend fun submitStep() {
        updateState(state = state.value.copy(isSubmitting = true, showToast = false))
        // With no user input, the submitting flag is reset and no request is made.
        val legal = state.value.input ?: run {
            updateState(state = state.value.copy(isSubmitting = false))
            return
        }
        // The checkbox state replaces the value stored under the legal option's own key. An
        // unchecked or absent checkbox stores false.
        this.firstLegalKey?.let { key -> legalValues[key] = legal.firstLegalCheckbox?.isChecked ?: false }
        this.secondLegalKey?.let { key -> legalValues[key] = legal.secondLegalCheckbox?.isChecked ?: false }
        val countryCode =
            state.value.form?.countries?.firstOrNull { it.name == legal.countryName }?.code.orEmpty()
        val isAddressStep = this.currentStep() == "address"
        val request = ShipAddressRequest(
            legal.address,
            when (isAddressStep) {
                true -> legal.city
                false -> null
            },
            legal.state,
            countryCode,
            legal.zipCode,
            legal.wifiOption?.let { it.value == "yes" },
            legal.companyAddressOption?.let { it.value == "yes" },
            legal.wifiAddress,
            null,
            when (isAddressStep) {
                true -> legalValues
                false -> null
            },
        )
        val result = addressSubmitRepository.submitShipAddress(this.stepId, routeOf(), currentStep(), request)
        if (result is Result.Success) {
            val response = result.data
            val isEnrolled = response.isEnrolled
            // The toast shows only when the member is enrolled. showToast also clears
            // isSubmitting, and any error message in the response is then shown.
            this.showToast(
                isEnrolled,
                when (isEnrolled) {
                    true -> EnrollmentToast.YOU_ARE_ENROLLED
                    false -> null
                },
            )
            this.showError(response.errorMessage)
        }
        if (result is HttpError) {
            val error = result.body?.toErrorMessage()
            // The same handling as in requestStep: hide the toast, then show the parsed body
            // message.
            this.showToast(isVisible = false, message = null)
            this.showError(uiText = error)
        }
        if (result is AuthError) {
            this.navigateTo(exitRoute)
        }
        if (result is ServerMessageError) {
            val message = result.message
            this.updateState(state = state.value.copy(isSubmitting = false))
            this.showServerError(serverError = message)
        }
        if (result is NetworkError) {
            handleNetworkError(appSharedPreferences)
        }
        if (result is UnexpectedError) {
            // The generic error toast also ends the submitting state, through showToast.
            this.showToast(
                isVisible = true,
                message = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }

    /**
     * Every call also sets isSubmitting to false, so each submit outcome that goes through here
     * ends the submitting state as well.
     */
    fun showToast(isVisible: Boolean, message: EnrollmentToast?) =
        this.updateState(
            state = state.value.copy(isSubmitting = false, showToast = isVisible, toastMessage = message),
        )
}
