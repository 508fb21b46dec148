/*
 * Backs the eligibility sign-up form. It reads the route arguments into its fields and the first
 * EligibilityUiState, starts ClientDataFetch, and turns form events into state changes through
 * updateState. Submitting, switching language and leaving hand work to launched blocks and
 * navigate through navigateTo. submitSignup and validateEmail are suspend steps that store
 * EligibilityData through the SignupDao and check an address with EnvironmentUseCase. Bottom
 * sheets and error dialogs are driven by boolean and enum flags in the state, which the dismiss
 * methods reset.
 */
package app.signup.eligibility

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.signup.ui.EligibilityRoute
import app.signup.ui.SignupNavigationHandler
import app.environment.usecase.EnvironmentUseCase
import app.signup.deletion.SignupDBDeletionUseCase
import app.settings.analytics.LanguageSwitchAnalytics
import app.preferences2.MemberPreferences
import extensions.orFalse
import app.navigation12.BaseStateViewModel
import app.environment.ErrorResponse
import app.result.Result2
import app.ui.composables.CheckBoxItem
import app.signup.eligibility.ClientDataFetch
import login2.LoginErrorReporter
import welvevia.WelveViaUseCase
import signup.data.EligibilityData
import app.booking.slot.DateUtils2
import app.booking.slot.DateUtils2.formatDate
import app.eligibility2.EligibilityScreenForm
import app.navigation18.NavDirection
import app.signup.ui.SupportSheets
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import client.ClientState
import signup.data.SignupDao
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class SignupViewModel(
    private val environmentUseCase: EnvironmentUseCase,
    private val welveViaUseCase: WelveViaUseCase,
    private val apiResultRepository: SignupDao,
    internal val signupNavigationHandler: SignupNavigationHandler,
    private val signupDBDeletionUseCase: SignupDBDeletionUseCase,
    private val settingsEvents: LanguageSwitchAnalytics,
    private val loginEvents: LoginErrorReporter,
    appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<EligibilityUiState>() {

    /**
     * Set once in init from the route: prefilledEmail takes its clientId, prefilledPassword its
     * title and prefilledCode its region.
     */
    internal val prefilledEmail: String
    private val prefilledPassword: String
    internal val prefilledCode: String

    /** The client the sign-up is for (the route's clientId); the saved form is kept under it. */
    val signupEmail: String get() = prefilledEmail
    /**
     * Public getters that expose the private constructor dependencies under other names.
     */
    val signupUseCase: SignupDao get() = apiResultRepository
    val dataSource: WelveViaUseCase get() = welveViaUseCase
    val analyticsTracker: SignupDBDeletionUseCase get() = signupDBDeletionUseCase

    init {
        // The route is decoded first because the three prefilled fields and the first state update
        // depend on it.
        val routeData = savedStateHandle.toRoute<EligibilityRoute>()
        prefilledEmail = routeData.clientId
        prefilledPassword = routeData.title
        prefilledCode = routeData.region
        updateState {
            copy(
                clientId = prefilledEmail,
                eligibilityTitle = prefilledPassword,
            )
        }
        // The stored member e-mail is reset to an empty string each time this view model is
        // created.
        with(appSharedPreferences) {
            email = ""
        }

        // Launched last, after the state already holds clientId and the eligibility title.
        viewModelScope.launch(block = ClientDataFetch(this@SignupViewModel))
    }

    /**
     * The branches are tried in order. A Success result raises the e-mail-taken sheet and returns
     * true, and ErrorResponse returns false. ErrorResult sets the error flag and returns null, and
     * any other result also returns null.
     */
    suspend fun validateEmail(it: String): Boolean? {
        return when (environmentUseCase(it)) {
            is Result2.Success -> {
                updateState { copy(isToShowEmailTakenBottomSheet = true) }
                true
            }

            is ErrorResponse -> {
                false
            }

            is Result2.ErrorResult -> {
                updateState { copy(isError = true) }
                null
            }

            else -> null
        }
    }

    /**
     * Stores the form locally. The consent map is built from checkboxes, their hyperlinks, then
     * insurance agreements.
     */
    suspend fun submitSignup(
        checkboxList: List<CheckBoxItem>,
        firstName: String,
        lastName: String,
        email: String,
        birthDate: String,
        zipcode: String?
    ) {
        // One snapshot of the state feeds the consent map and the stored fields; clientId below is
        // read from state.value again.
        val clientState = state.value
        val insuranceData = clientState.eligibilityUi.clientData?.legalAgreements
        // LinkedHashMap keeps insertion order, and a later put with the same key replaces the
        // earlier value, so insurance agreements added last win over checkbox or hyperlink
        // entries. Example: a checked box with key a and one hyperlink whose value matches a legal
        // link with linkKey b gives a set to true and b set to the hyperlink's value.
        val consentDataForDB = LinkedHashMap<String, String>()
        // Unchecked boxes add nothing, not even a false entry.
        checkboxList.filter { it.isChecked }
            .forEach { checkBoxItem ->
                consentDataForDB[checkBoxItem.checkBoxKey] = true.toString()
                // Each hyperlink is stored under the key of the legal link it points to
                checkBoxItem.hyperlinks?.forEach {
                    // The hyperlink is matched to the first calvaLix entry with an equal value. No
                    // match, a missing list or an empty linkKey stores nothing.
                    val hyperLinkKey = clientState.eligibilityUi.clientData
                        ?.calvaLix?.firstOrNull { legalItem ->
                            legalItem.value == it.value
                        }?.linkKey

                    if (!hyperLinkKey.isNullOrEmpty()) {
                        consentDataForDB[hyperLinkKey] = it.value
                    }
                }
            }
        // Agreements are copied as they are, key for value, after all the checkbox entries.
        if (!insuranceData.isNullOrEmpty()) {
            insuranceData.forEach {
                consentDataForDB[it.key] = it.value
            }
        }

        // stateKey falls back to an empty string when no state is selected, and zipCode may stay
        // null.
        val eligibilityData = EligibilityData(
            clientId = state.value.clientId,
            firstName = firstName,
            lastName = lastName,
            email = email,
            dateOfBirth = birthDate,
            stateKey = clientState.eligibilityUi.state?.code.orEmpty(),
            zipCode = zipcode,
            legalDocumentsData = consentDataForDB,
        )
        // Suspends until the DAO insert returns, and an exception from it propagates to the
        // caller.
        apiResultRepository.insertEligibilityData(eligibilityData)
    }

    /**
     * Same result and side effects as validateEmail, including raising the sheet on Success.
     */
    suspend fun isEmailTaken(email: String): Boolean? = validateEmail(email)

    /** The Continue button with a valid form: saved, checked for age and e-mail, then the next step. */
    fun onSubmit(form: EligibilityScreenForm) {
        // Returns at once. The continuation runs in viewModelScope and is cancelled when the view
        // model is cleared.
        viewModelScope.launch(block = ContinueButtonContinuation(this, form))
    }

    fun onLastNameChanged(lastName: String) = updateState { copy(eligibilityUi = eligibilityUi.copy(lastName = lastName)) }

    fun onEmailChanged(email: String) = updateState { copy(eligibilityUi = eligibilityUi.copy(email = email)) }

    fun onPostcodeChanged(zipCode: String) = updateState { copy(eligibilityUi = eligibilityUi.copy(zipCode = zipCode)) }

    /** A minor (under 18) must also give the minor consent, which shows only then. */
    fun onDobChanged(date: Date) {
        // The date is formatted as yyyy-MM-dd and passed to DateUtils2.yearsSince. A result of 17
        // makes minor_consent visible, and 18 or more hides it.
        val isMinor = DateUtils2.yearsSince(0, formatDate(date, "yyyy-MM-dd")) < 18
        // Only the box keyed minor_consent changes. The new date and the remapped list go into a
        // single update.
        val checkBoxes = state.value.eligibilityUi.checkBoxList.map {
            if (it.checkBoxKey == "minor_consent") it.copy(isVisible = isMinor) else it
        }
        updateState { copy(eligibilityUi = eligibilityUi.copy(selectedDate = date, checkBoxList = checkBoxes)) }
    }

    /** The state field opens the client's states to pick from. */
    fun onStateChanged(state: String) = updateState { copy(isStatesBottomSheetVisible = true) }

    fun onStateSelectionChanged(clientState: ClientState) =
        updateState(StateUpdater(clientState, this, ArrayList(this.state.value.eligibilityUi.checkBoxList)))

    fun dismissStatesBottomSheet() = updateState { copy(isStatesBottomSheetVisible = false) }

    fun onCheckBoxChanged(url: String) = Unit

    fun onNextClick(key: String, checked: Boolean) = updateState {
        // The item's current isMandatory is passed back so toggling keeps it. An unknown key gives
        // false, and updateSettingItem then returns the list unchanged.
        val item = eligibilityUi.checkBoxList.firstOrNull { it.checkBoxKey == key }
        copy(eligibilityUi = eligibilityUi.copy(checkBoxList = updateSettingItem(key, item?.isMandatory ?: false, checked)))
    }

    fun onCancel() = dismissAllErrors()

    fun onRetry() = dismissAllErrors()

    /** Clears the age error, the connection error and the e-mail-taken sheet. */
    fun dismissAllErrors() = updateState {
        copy(ageValidationError = SignupAgeValidationError.NONE, isError = false, isToShowEmailTakenBottomSheet = false)
    }

    /** Keeps the form as it stands and opens the language picker for the client's region. */
    fun onLanguageSelected(form: EligibilityScreenForm) {
        settingsEvents.trackLanguageSwitch("signup")
        // navigateTo runs right after launch, without waiting for SwitchLanguageContinuation to
        // finish.
        viewModelScope.launch(block = SwitchLanguageContinuation(this, form))
        navigateTo(SupportSheets.buildRegionSheet(prefilledEmail, prefilledCode))
    }

    fun dismissEmailTakenBottomSheet() = updateState { copy(isToShowEmailTakenBottomSheet = false) }

    /** The e-mail has an account: back to the login, which this sign-up leaves. */
    fun onLoginButtonClick() {
        dismissEmailTakenBottomSheet()
        navigateTo(SupportSheets.defaultSheet)
    }

    /** Back asks first whether to leave the sign-up. */
    fun onBackClick(onBack: () -> Unit) = updateState { copy(isToShowLeaveEligibilityBottomSheet = true) }

    fun dismissLeaveConfirmationBottomSheet() = updateState { copy(isToShowLeaveEligibilityBottomSheet = false) }

    /** Leaving drops what the sign-up stored, then closes it. */
    fun onLeaveEligibilityButtonClick() {
        dismissLeaveConfirmationBottomSheet()
        // The deletion block is only launched; FinishActivity is requested without waiting for it.
        viewModelScope.launch(block = DeleteSignupAllDataAction(this))
        navigateTo(NavDirection.FinishActivity)
    }

    fun updateSettingItem(
        settingKey: String,
        isMandatory: Boolean,
        isChecked: Boolean?
    ): ArrayList<CheckBoxItem> {
        // Works on a copy of the list in state, so the state's own list is not modified in place.
        val returnItems = ArrayList(state.value.eligibilityUi.checkBoxList)

        // indexOfFirst gives -1 when no box has the key, and the copy is then returned as it is.
        // Example: key b in a list a, b gives position 1, and only that item is replaced with the
        // new checked and mandatory values.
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

    override val uiState: EligibilityUiState get() {
        return EligibilityUiState()
    }
}
