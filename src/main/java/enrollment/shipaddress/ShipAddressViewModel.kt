/*
 * Drives the ship address enrollment step: it loads the step's configuration and saved answers
 * into state for the screen, then sends the filled form back. The route read from SavedStateHandle
 * supplies the type and navigation key for both calls. requestStep records the consent keys and
 * the version, and submitStep reuses them later. Each outcome type gets its own check, which ends
 * in a state change, navigation, a link dialog or a toast.
 */
package enrollment.shipaddress

import enrollment.address.GetEnrollmentAddressUseCase
import address.AddressScreenForm
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment.wearable.isSelectedYes
import app.enrollment2.Country
import app.enrollment5.EnrollmentViewModel
import app.triage.model.Answer
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import kotlinx.coroutines.launch
import mapper.toShipAddressUiState
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import app.preferences2.MemberPreferences
import enrollment.EnrollmentAddressDataRequestBody
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.model.EnrollmentReSubmit
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import app.feedback2.SubmitFeedbackUseCase
import sessionsetup.toNavigationOrNull

internal class ShipAddressViewModel(
    private val stepRepository: GetEnrollmentAddressUseCase,
    private val submitUseCase: SubmitFeedbackUseCase,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<ShipAddressUiState>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Holds the IRB and wheel consent keys from the last successful load. Each is null when that
     * consent is not configured, and submitStep then leaves that entry alone.
     */
    private var firstLegalKey: String? = null
    private var secondLegalKey: String? = null
    /**
     * Read from the navigation route in the saved state (AddressRoute or, for address_without_consents,
     * SecondAddressRoute), so it comes back with the arguments after the state is restored.
     */
    var stepParams: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.AddressRoute>()
        .let { EnrollmentEvent.fromKey(it.navigationKey)?.apply { type = it.type } ?: it }

    override val composeRoute: EnrollmentEvent get() = stepParams

    /**
     * Replaces the route used by later requestStep and submitStep calls; it does not trigger a
     * reload by itself.
     */
    override fun applyRoute(destination: EnrollmentEvent) {
        stepParams = destination
    }

    // Consent flags sent with the address, keyed by legal field.
    private val legalFields: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Each read builds a new default ShipAddressUiState; the values the methods here change are
     * kept in state.
     */
    override val uiState get() = ShipAddressUiState()

    /**
     * The load is launched only after handleStep has been given the restored route.
     */
    init {
        handleStep(stepParams)
        viewModelScope.launch(block = GetEnrollmentAddressSuspend(this))
    }

    /** Tells the step the route it shows again when the screen comes back. */
    fun onScreenResumed(route: EnrollmentEvent) = handleStep(route)

    /** Loads the step again after an error. */
    fun onRetry() {
        // hasError is cleared first so the error view goes away; requestStep then sets isLoading.
        state.value = state.value.copy(hasError = false)
        viewModelScope.launch(block = GetEnrollmentAddressSuspend(this))
    }

    /**
     * These country and answer handlers change nothing until a load has filled shipAddressUi.
     */
    fun onCountryClick() = updateShipAddress { copy(isToShowCountryBottomSheet = true) }

    fun onCountryBottomSheetClose() = updateShipAddress { copy(isToShowCountryBottomSheet = false) }

    fun onCountrySelectedItem(country: Country) = updateShipAddress { copy(selectedCountry = country) }

    /**
     * If the question itself is null, the copy keeps it null and the answer is dropped.
     */
    fun onCompanyAddressSelectedAnswer(answer: Answer) =
        updateShipAddress { copy(companyAddressQuestionAnswer = companyAddressQuestionAnswer?.withSelectedAnswer(answer)) }

    fun onWifiSelectedAnswer(answer: Answer) =
        updateShipAddress { copy(wifiQuestionAnswer = wifiQuestionAnswer?.withSelectedAnswer(answer)) }

    fun onOpenHyperlinkUrl(url: String) = showLink(url)

    /** Keeps the checked form and submits it. */
    fun onContinueButtonClickWithValidFields(form: AddressScreenForm) {
        // The form has to be stored before the launch, because submitStep returns early when
        // addressScreenForm is null.
        state.value = state.value.copy(addressScreenForm = form)
        viewModelScope.launch(block = OnContinueValidatedSuspend(this))
    }

    // A no-op while shipAddressUi is null; otherwise only the given fields change.
    private fun updateShipAddress(block: ShipAddressUi.() -> ShipAddressUi) {
        val selectedData = state.value.shipAddressUi ?: return
        state.value = state.value.copy(shipAddressUi = selectedData.block())
    }

    override suspend fun requestStep() {
        state.value = state.value.copy(isLoading = true)

        // A null type is sent as an empty string.
        val result = stepRepository(stepParams.type.orEmpty(), stepParams.navigationKey)
        if (result is Result.Success) {
            val data = result.data
            // With no configs the legal keys, progress and nextEvent keep their earlier values;
            // loading ends and the error state with retry is shown.
            if (data.enrollmentAddressConfigs == null) state.value = state.value.copy(isLoading = false, hasError = true)
            data.enrollmentAddressConfigs?.let { configs ->
                val wheel = configs.wheelConsent
                val irb = configs.irbConsent

                // The whole state is replaced by the mapped one, so earlier flags such as
                // isLoading take whatever value the mapper gives them.
                state.value = data.toShipAddressUiState(stepParams)
                firstLegalKey = irb?.key
                secondLegalKey = wheel?.key

                // Entries start from the saved consent answers, or false when none were saved.
                // submitStep later overwrites them from the checkboxes.
                irb?.let { legalFields[it.key] = data.data?.irbConsent ?: false }
                wheel?.let { legalFields[it.key] = data.data?.wheelConsent ?: false }

                onProgressUpdate(data.progress)
                // The step version is kept here and sent as versionId when the form is submitted.
                currentStepIndex = data.version
                EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(data.previousStep)
            }
        }

        // When the server asks for another step, the submit and toast flags are cleared and the
        // app moves to the required step.
        if (result is EnrollmentReSubmit) {
            val navKey = result.requiredStep?.toNavigationOrNull()
            state.value = state.value.copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null,
            )
            navigateToDestination(navKey)
        }

        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }

        if (result is ApiResultFallback) {
            state.value = state.value.copy(isLoading = false, hasError = true)
        }
    }

    override suspend fun submitStep() {
        state.value = state.value.copy(isSubmitting = true, isToShowToast = false)

        val form = state.value.addressScreenForm ?: return

        // An unchecked or missing checkbox stores false, so each configured key gets a value.
        firstLegalKey?.let {
            legalFields[it] = form.irbConsentCheckBoxItem?.isChecked ?: false
        }
        secondLegalKey?.let {
            legalFields[it] = form.wheelConsentCheckBoxItem?.isChecked ?: false
        }

        // The form holds the country label, and the matching item's value is what gets sent. With
        // an item labelled Canada whose value is CA, a form country of Canada sends CA; a label
        // with no match sends an empty string.
        val countryValue =
            state.value.shipAddressUi?.countryList
                ?.find { it.label == form.country }?.value.orEmpty()

        // Only the navigation key address sends the second address line and the consent map. Any
        // other key, such as address_without_consents, sends null for both.
        val isAddressFlow = stepParams.navigationKey == "address"

        val submissionParams = EnrollmentAddressDataRequestBody(
            address1 = form.addressLineOne,
            address2 = if (isAddressFlow) form.addressLineTwo else null,
            city = form.city,
            country = countryValue,
            zipCode = form.zipCode,
            isCompany = form.companyAddressSelectedAnswer?.isSelectedYes,
            hasWifiAccess = form.internetConnectionSelectedAnswer?.isSelectedYes,
            companyName = form.companyName,
            isFinished = null,
            legal = if (isAddressFlow) legalFields else null
        )

        val versionId = currentStepIndex
        val result = submitUseCase.fetchFeedback(
            versionId,
            stepParams.type.orEmpty(),
            stepParams.navigationKey,
            submissionParams
        )

        // readyToOnboard decides the toast: true shows YOU_ARE_ENROLLED and false shows none.
        // Navigation to nextStep happens either way.
        if (result is Result.Success) {
            val enrolled = result.data.readyToOnboard
            state.value = state.value.copy(
                isSubmitting = false,
                isToShowToast = enrolled,
                activeToast = if (enrolled) {
                    EnrollmentToast.YOU_ARE_ENROLLED
                } else {
                    null
                },
            )
            navigateToDestination(result.data.nextStep)
        }

        if (result is EnrollmentReSubmit) {
            val navKey = result.requiredStep?.toNavigationOrNull()
            state.value = state.value.copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null,
            )
            navigateToDestination(navKey)
        }

        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }

        // An eligibility result ends submitting and opens the redirect link in a dialog, with no
        // navigation.
        if (result is EnrollmentValidateEligibility) {
            val redirectUrl = result.redirectUrl
            state.value = state.value.copy(isSubmitting = false)
            showLinkDialog(redirectUrl)
        }

        if (result is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }

        // A fallback result ends submitting and shows the generic error toast.
        if (result is ApiResultFallback) {
            state.value = state.value.copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }
}
