package enrollment.shipaddress

import enrollment.address.GetEnrollmentAddressUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import answer.isYes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import flow.EnrollmentFlow
import mapper.toEnrollmentStep
import mapper.toShipAddressUiState
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import network.Result
import app.preferences2.MemberPreferences
import enrollment.EnrollmentAddressDataRequestBody
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.response.NavigationResponse
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import app.feedback2.SubmitFeedbackUseCase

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
     * Holds the IRB consent key from the last successful load. Null means that consent was not
     * offered, and submitStep then writes no checkbox value for it.
     */
    private var firstLegalKey: String? = null
    private var secondLegalKey: String? = null
    /**
     * Read from the navigation route in the saved state, so it comes back with the arguments after
     * the state is restored.
     */
    override var stepParams: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.ShipAddress>()

    // Consent flags sent with the address, keyed by legal field.
    private val legalFields: MutableMap<String, Boolean> = mutableMapOf()

    override val uiState get() = ShipAddressUiState()

    override suspend fun requestStep() {
        // Set before the request. Of the branches below, only the fallback branch resets this flag
        // directly.
        state.value.value = state.value.value.copy(isLoading = true)

        val result = stepRepository(stepParams.stepKey, stepParams.flowType)
        // These are separate ifs, not else-ifs. A result that matches more than one type runs
        // every matching branch, in this order.
        if (result is Result.Success) {
            val data = result.data
            // With no configs the UI state, legal keys, progress and nextEvent all keep their
            // earlier values.
            data.enrollmentAddressConfigs?.let { configs ->
                val wheel = configs.wheelConsent
                val irb = configs.irbConsent

                updateUiState { data.toShipAddressUiState(stepParams) }
                firstLegalKey = irb?.key
                secondLegalKey = wheel?.key

                // IRB values go in first, then wheel values. A key present in both ends up with
                // the wheel value.
                irb?.values?.forEach { legalFields[it.key] = it.value }
                wheel?.values?.forEach { legalFields[it.key] = it.value }

                progressChanged(data.progress)
                // The version is kept here and sent back as versionId by submitStep.
                currentStepIndex = data.version
                EnrollmentFlow.nextEvent = EnrollmentEvent.fromStep(data.navigation)
            }
        }

        if (result is NavigationResponse) {
            val navKey = result.requiredStep?.toEnrollmentStep()
            state.value.value = state.value.value.copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null,
            )
            navigateTo(navKey)
        }

        if (result is ErrorNoInternetResult) {
            showToast(noInternetToast)
        }

        if (result is ApiResultFallback) {
            state.value.value = state.value.value.copy(isLoading = false, hasError = true)
        }
    }

    override suspend fun submitStep() {
        state.value.value = state.value.value.copy(isSubmitting = true, isToShowToast = false)

        // With no form, nothing is sent and isSubmitting stays true from the line above.
        val form = state.value.addressScreenForm ?: return

        // An unchecked or missing checkbox is stored as false. This overwrites the default loaded
        // for that key.
        firstLegalKey?.let {
            legalFields[it] = form.irbConsentCheckBoxItem?.checked ?: false
        }
        secondLegalKey?.let {
            legalFields[it] = form.wheelConsentCheckBoxItem?.checked ?: false
        }

        // The form holds the country label, but the request needs its matching value. If no entry
        // has that label, the country is sent as an empty string.
        val countryValue =
            state.value.shipAddressUi?.countryList
                ?.find { it.label == form.country }?.value.orEmpty()

        // The second address line and the legal fields are sent only in the "address" flow. Every
        // other flow sends null for both.
        val isAddressFlow = stepParams.flowType == "address"

        val submissionParams = EnrollmentAddressDataRequestBody(
            addressLineOne = form.addressLineOne,
            addressLineTwo = if (isAddressFlow) form.addressLineTwo else null,
            city = form.city,
            country = countryValue,
            zipCode = form.zipCode,
            companyAddress = form.companyAddressSelectedAnswer?.isYes(),
            internetAccess = form.internetConnectionSelectedAnswer?.isYes(),
            companyName = form.companyName,
            state = null,
            legalFields = if (isAddressFlow) legalFields else null
        )

        // Taken from the last requestStep. Submitting before a successful load sends whatever
        // value it held before.
        val versionId = currentStepIndex
        val result = submitUseCase.submitFeedback(
            versionId,
            stepParams.stepKey,
            stepParams.flowType,
            submissionParams
        )

        if (result is Result.Success) {
            // The enrolled toast shows only when the server reports the flow as finished.
            // Navigation happens either way.
            val enrolled = result.data.isFinished
            state.value.value = state.value.value.copy(
                isSubmitting = false,
                isToShowToast = enrolled,
                activeToast = if (enrolled) {
                    EnrollmentToast.YOU_ARE_ENROLLED
                } else {
                    null
                },
            )
            navigateTo(result.data.previousStep)
        }

        if (result is NavigationResponse) {
            val navKey = result.requiredStep?.toEnrollmentStep()
            state.value.value = state.value.value.copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null,
            )
            navigateTo(navKey)
        }

        if (result is ErrorNoInternetResult) {
            showToast(noInternetToast)
        }

        if (result is EnrollmentValidateEligibility) {
            val redirectUrl = result.redirectUrl
            // Clears the submitting state before leaving, so the screen is not left busy on
            // return.
            state.value.value = state.value.value.copy(isSubmitting = false)
            navigateToUrl(redirectUrl)
        }

        if (result is NetworkUnavailableResult) {
            showNoInternet(appSharedPreferences)
        }

        if (result is ApiResultFallback) {
            state.value.value = state.value.value.copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }
}
