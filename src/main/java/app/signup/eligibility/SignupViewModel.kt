package app.signup.eligibility

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.signup.ui.EligibilityRoute
import app.signup.ui.SignupNavigationHandler
import app.common.ApiResultRepository
import app.environment.usecase.EnvironmentUseCase
import app.signup.deletion.SignupDBDeletionUseCase
import app.settings.analytics.LanguageSwitchAnalytics
import app.preferences2.MemberPreferences
import app.common.extensions.orFalse
import app.navigation12.BaseStateViewModel
import app.environment.ErrorResponse
import app.result.Result2
import app.ui.composables.CheckBoxItem
import app.signup.eligibility.ClientDataFetch
import login2.LoginErrorReporter
import welvevia.WelveViaUseCase
import signup.data.EligibilityData
import app.booking.slot.parseLocalDate
import kotlinx.coroutines.launch

/**
 * Eligibility step of signup. Route arguments prefill the form, and any stored login state is
 * reset every time this view model is created.
 */
internal class SignupViewModel(
    private val environmentUseCase: EnvironmentUseCase,
    private val welveViaUseCase: WelveViaUseCase,
    private val apiResultRepository: ApiResultRepository,
    private val signupNavigationHandler: SignupNavigationHandler,
    private val signupDBDeletionUseCase: SignupDBDeletionUseCase,
    private val settingsEvents: LanguageSwitchAnalytics,
    private val loginEvents: LoginErrorReporter,
    appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<EligibilityUiState>() {

    private val prefilledEmail: String
    private val prefilledPassword: String
    private val prefilledCode: String

    init {
        // Navigation arguments of EligibilityRoute are read from the saved state, not passed in
        // directly.
        val routeData = savedStateHandle.toRoute<EligibilityRoute>()
        prefilledEmail = routeData.clientId
        prefilledPassword = routeData.title
        prefilledCode = routeData.region
        updateState {
            copy(
                emailToVerify = prefilledEmail,
                passwordToVerify = prefilledPassword,
            )
        }
        // Runs on every creation, so an email, login code or received-code flag left over from an
        // earlier attempt is cleared.
        with(appSharedPreferences) {
            email = ""
            loginCode = ""
            codeReceived = false
        }

        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            ClientDataFetch(this@SignupViewModel)
        }
    }

    /**
     * Returns true on success and shows the dialog. Returns false on ErrorResponse with no state
     * change. Returns null on a connection error, with its dialog, or on any other result.
     * Branches are tried in order, so ErrorResponse is decided before Result2.ErrorResult.
     */
    suspend fun validateEmail(it: String): Boolean? {
        return when (environmentUseCase(it)) {
            is Result2.Success -> {
                updateState { copy(isDialogShown = true) }
                true
            }

            is ErrorResponse -> {
                false
            }

            is Result2.ErrorResult -> {
                updateState { copy(isConnectionErrorDialogVisible = true) }
                null
            }

            else -> null
        }
    }

    /**
     * Stores the form locally. Note that the id parameter is written as zipcode, and the consent
     * map is built from checkboxes, their hyperlinks, then insurance agreements.
     */
    suspend fun submitSignup(
        checkBoxes: List<CheckBoxItem>,
        id: String,
        name: String,
        gender: String,
        birthday: String,
        email: String
    ) {
        val clientState = state.value
        val insuranceData = clientState.legalAgreements.clientData?.legalAgreements
        val consentDataForDB = mutableMapOf<String, Any>()
        // Unchecked boxes are left out of the map rather than stored as false.
        checkBoxes.filter { it.isChecked }
            .forEach { checkBoxItem ->
                consentDataForDB[checkBoxItem.checkBoxKey] = true
                // Each hyperlink is stored under the key of the legal link it points to
                checkBoxItem.hyperlinks?.forEach {
                    // A hyperlink is matched by its key against legal link values. With no match,
                    // or an empty linkKey, it is dropped.
                    val hyperLinkKey = clientState.legalAgreements.clientData
                        ?.calvaLix?.firstOrNull { legalItem ->
                            legalItem.value == it.key
                        }?.linkKey

                    if (!hyperLinkKey.isNullOrEmpty()) {
                        consentDataForDB[hyperLinkKey] = it.value
                    }
                }
            }
        // Written last, so on a key clash insurance entries overwrite checkbox and hyperlink
        // entries.
        if (!insuranceData.isNullOrEmpty()) {
            insuranceData.forEach {
                consentDataForDB[it.key] = it.value
            }
        }

        val eligibilityData = EligibilityData(
            id = state.value.clientId,
            name = name,
            email = email,
            gender = gender,
            dob = parseLocalDate(birthday),
            state = clientState.legalAgreements.clientState?.code.orEmpty(),
            zipcode = id,
            consent = consentDataForDB,
        )
        apiResultRepository.signupDao.upsertHealthCoverage(eligibilityData)
    }

    /**
     * Returns an updated copy of the checkbox list and leaves state untouched. A null isChecked
     * becomes false. An unknown key returns the copy unchanged.
     */
    fun updateSettingItem(
        settingKey: String,
        isMandatory: Boolean,
        isChecked: Boolean?
    ): ArrayList<CheckBoxItem> {
        // Copied so the list held in the current state is never mutated.
        val returnItems = ArrayList(state.value.legalAgreements.checkBoxes)

        val position = returnItems.indexOfFirst { it.checkBoxKey == settingKey }
        if (position > -1) {
            val isChk = returnItems[position].copy(
                isChecked = isChecked.orFalse(),
                isMandatory = isMandatory
            )
            returnItems[position] = isChk
        }
        return returnItems
    }

    /**
     * Initial state is the default EligibilityUiState.
     */
    override val uiState: EligibilityUiState get() {
        return EligibilityUiState()
    }
}
