package fennora

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import account.usecase.UserAuthenticatedUseCase
import app.grouping.groupItems
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.result.Result2
import app.signup.deletion.SignupDBDeletionUseCase
import app.signup.legal.LegalLinkData
import app.signup.legal.LegalLinkStore
import app.signup.ui.GuardianNavRoute
import app.ui.composables.CheckBoxItem
import authentication.refresh2.RefreshTokenUseCase
import com.talratix.guarda.R
import com.talratix.guarda.locale.AppLocaleResolver
import com.talratix.guarda.sign.up.ui.fennora.FennoRaScreenErrorType
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import registration.configs.usecases.GetRegistrationConfigsUseCase
import signup.data.SignupDao
import enrollment.recover.GetEnrollmentOnGoingRecoverUseCase

/**
 * The account form of a sign-up (the FennoRa route, after the member-eligible step): the
 * member's password, phone and the registration consents create the account of the enrollment;
 * the member is then logged in and handed over to the enrollment.
 */
class FennoRaViewModel internal constructor(
    internal val getRegistrationConfigsUseCase: GetRegistrationConfigsUseCase,
    internal val refreshTokenUseCase: RefreshTokenUseCase,
    internal val userAuthenticatedUseCase: UserAuthenticatedUseCase,
    internal val getMiriTecUseCase: SignupDBDeletionUseCase,
    private val getEnrollmentOnGoingRecoverUseCase: GetEnrollmentOnGoingRecoverUseCase,
    internal val localeManager: AppLocaleResolver,
    private val legalLinkStore: LegalLinkStore,
    private val signupDao: SignupDao,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<FennoRaUiState>() {

    private val route = savedStateHandle.toRoute<GuardianNavRoute>()
    internal val clientId: String get() = route.clientId
    internal val uuid: String get() = route.uuid
    internal val version: Int get() = route.version

    /** The registration consents' links, whose keys the consents map carries. */
    internal var signupFormFields: List<LegalLinkData>? = null

    override val uiState: FennoRaUiState get() = FennoRaUiState()

    init {
        viewModelScope.launch {
            val links = legalLinkStore.observeCalvaLix(clientId, LegalLinkSource.REGISTRATION.source).first()
            signupFormFields = links
            val email = signupDao.getSignupForm(clientId).email
            updateState { copy(email = email, checkBoxList = links.groupItems(isGuided = false)) }
        }
    }

    /** The form's submit: creates the account with these values. */
    suspend fun fennoRa(password: String, phoneNumber: String, checkboxes: List<CheckBoxItem>) {
        CreateAccountContinuation(this, phoneNumber, password, ArrayList(checkboxes)).run()
    }

    /** The member is logged in: what the login loads after a login, then the hand-over. */
    internal suspend fun loadMemberInfo() {
        if (userAuthenticatedUseCase.execute() is Result2.Success<*>) {
            SuccessMemberInfoContinuation(this).run()
        } else {
            updateState { copy(isLoading = false, errorType = FennoRaScreenErrorType.PLATFORM_WIZARD) }
        }
    }

    /**
     * Hands the new member over to the enrollment of the unit it signed up for (the ongoing
     * enrollment a login recovers).
     */
    suspend fun performMiriTecRequest() {
        getEnrollmentOnGoingRecoverUseCase()
        val unit = appSharedPreferences.enrollmentOnGoingRecoverUnit.ifEmpty { "move" }
        navigateTo(
            NavDirection.NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = R.string.deeplink_host_enrollment,
                paths = listOf(unit),
                arguments = listOf("unit" to unit),
                toCloseActivity = true,
            )
        )
    }

    fun dismissAllErrors() = updateState {
        copy(isError = false, isCountryError = false, isPassWordError = false, errorType = FennoRaScreenErrorType.NONE)
    }

    fun onErrorTryAgainButtonClick() = dismissAllErrors()

    /** After a failed login of the new account: try the login again. */
    fun onFullScreenErrorTryAgainButtonClick() {
        updateState { copy(isLoading = true, errorType = FennoRaScreenErrorType.NONE) }
        viewModelScope.launch {
            if (refreshTokenUseCase.refreshToken() is Result2.Success<*>) loadMemberInfo()
            else updateState { copy(isLoading = false, errorType = FennoRaScreenErrorType.SIGNUP) }
        }
    }

    /** After a failed hand-over: the member has an account, so the login takes it from here. */
    fun navigateToHome() = navigateTo(
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = R.string.deeplink_host_login,
            toCloseActivity = true,
        )
    )

    fun setBottomSheetVisibility(bottomSheetId: WizardError, isVisible: Boolean) =
        updateState { copy(bottomSheets = FennoRaTextBottomSheetState(bottomSheetId, isVisible)) }
}
