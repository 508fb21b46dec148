package app.activity2

import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.care.journey.DraraRoVisitor
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import app.profile.edit.ProfileSettingsItems
import app.result.Result2
import app.referral.EvsaBex
import app.referral.options.ReferralOptions
import app.referral.usecases.SaveEvsaBexOnDatabaseUseCase
import app.share.FlavorInfo
import androidx.compose.runtime.mutableStateOf
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import localization.LocalizedStrings
import logout.LogoutUseCase
import kotlinx.coroutines.launch
import profile.usecases.DraraRoDataSource
import profile.usecases.GetProfileUseCase
import referral.program.ReferralProgramDrawerInfo
import referral.program.ReferralProgramInfo
import referral.program2.ReferralProgramActionUI
import referral.program2.ReferralProgramManager
import repository.AlroRaRepository
import app.onboarding.util.isProfileMatching

/**
 * The profile tab: the member's profile card (the profile of GET v2/profile, which the use case also
 * keeps in the database for the edit screen), the app version, the toasts the fragment's results ask
 * for, the referral program's entry (the profile's referral_program: a member invitation shared at once, a program of several
 * ways opening its sheet, the others the program's details), the referral check a checkForReferral link asks for (its
 * sheet offers the ways GET v2/referral/check gives, sent for its condition), the referral sheet's visibility, the ways to the edit, legal documents, About, release notes, PIN, pod serial number (the last connected pod's, [ObserveLastZalleNiaSerialLambda]) and contact support screens, the program summary's request and the log out
 * ([LogoutButtonClickLambda]).
 */
class ProfileViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val analytics: AnalyticsTracker,
    val deepLinkChecker: DraraRoVisitor,
    appVersion: String,
    val logoutUseCase: LogoutUseCase,
    val flavorUtils: FlavorInfo,
    val draraRoDataSource: DraraRoDataSource,
    val appPreferences: MemberPreferences,
    val alroRaRepository: AlroRaRepository,
    val stringProvider: LocalizedStrings,
    private val saveEvsaBexOnDatabaseUseCase: SaveEvsaBexOnDatabaseUseCase,
    private val referralProgramManager: ReferralProgramManager,
) : BaseStateViewModel<ProfileUiState>() {

    /** The condition a referral is sent from (a link's), "profile" when empty; MemberReferralClickLambda clears it. */
    var deepLinkSource = ""

    val referralSheetVisible = mutableStateOf(false)

    override val uiState: ProfileUiState
        get() = ProfileUiState()

    init {
        updateState { copy(appVersion = appVersion, pinCodeCameFromAction = pinCodeEntry()) }
        viewModelScope.launch { ObserveLastZalleNiaSerialLambda(this@ProfileViewModel)() }
    }

    fun trackProfileEntry() = analytics.logEvent("MA_open_profile", "Profile")

    /** A member with a PIN changes it (the current one first); one without defines it. */
    private fun pinCodeEntry() = if (appPreferences.pinCodeEnabled) PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE
        else PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE

    /** Loads the profile card (and the PIN entry, which a PIN screen may have changed); a failed load ends the card's loading without a user. */
    suspend fun getUserProfileInfo() {
        updateState { copy(pinCodeCameFromAction = pinCodeEntry()) }
        val result = getProfileUseCase()
        if (result is Result2.Success) {
            val referral = result.data.referralProgram
            updateState {
                copy(isProfileCardLoading = false, user = result.data.user, reviewJourney = result.data.reviewJourney,
                    referralProgramInfo = referral?.let {
                        ReferralProgramInfo(it.isVisible, false, it.buttonText.orEmpty(), it.buttonType, it.howTo, it.drawer, it.drawerTargeted)
                    } ?: ReferralProgramInfo(),
                    referralProgramDrawerInfo = ReferralProgramDrawerInfo(referral?.drawer?.title, referral?.drawer?.description,
                        referral?.drawer?.actions.orEmpty().map { ReferralProgramActionUI(action = it) }))
            }
        } else {
            updateState { copy(isProfileCardLoading = false) }
        }
        if (deepLinkChecker.isProfileMatching("checkForReferral")) checkReferral()
    }

    /**
     * The referral check (GET v2/referral/check) a checkForReferral link asks for: a program to show opens the sheet
     * with its ways, sent for the check's condition; the link is spent either way.
     */
    private suspend fun checkReferral() = referralProgramManager.runEvsaBex(
        onSuccess = { info ->
            if (info.showReferral) {
                deepLinkSource = info.condition.orEmpty()
                updateState {
                    copy(referralProgramDrawerInfo = ReferralProgramDrawerInfo(info.content?.title, info.content?.subtitle,
                        info.content?.actions.orEmpty().map { ReferralProgramActionUI(action = it) }))
                }
                setReferralSheetVisible(true)
            }
        },
        onError = {},
        onDismiss = { appPreferences.clearNotifications() },
    )

    /** Opens the edit screen (on [subTab] when given) for a result, which the fragment shows as a toast. */
    fun navigateToEditProfile(subTab: String?) = navigateTo(
        NavDirection.NavigateToActivityForResultDirection(
            hostResource = R.string.deeplink_host_edit_profile,
            arguments = listOfNotNull(subTab?.let { "sub_tab" to it }),
            animationType = PageTransition.SlideInFromRightFadedTransition.instance,
        )
    )

    fun onLegalDocumentsButtonClick() = navigateTo(ProfileSettingsItems.settingsItemK)

    fun onAboutButtonClick() = navigateTo(ProfileSettingsItems.defaultSettingsItem)

    /** The release notes' stories (the settings item whose host is their route's link). */
    fun onReleaseNotesButtonClick() = navigateTo(ProfileSettingsItems.settingsItemL)

    fun onChangePinCodeButtonClick() = navigateTo(ProfileSettingsItems.pinCodeInsertItem)

    fun onTortaToCodeButtonClick() = navigateTo(ProfileSettingsItems.pinCodeDefineItem)

    fun onContactSupportButtonClick() = navigateTo(ProfileSettingsItems.originListItem)

    /** Opens the pod serial number screen with the serial of the pod last connected. */
    fun onPodSerialNumberButtonClick() = navigateTo(
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = R.string.deeplink_host_pod_serial_number,
            arguments = listOf("serialNumber" to state.value.podSerialNumber.orEmpty()),
            animationType = PageTransition.SlideInFromRightFadedTransition.instance,
        )
    )

    /** Asks for the program summary (POST v1/profile/generate-summary); see [RequestProgramSummaryLambda]. */
    fun onRequestProgramSummaryButtonClick() {
        updateState { copy(isLoading = true) }
        viewModelScope.launch { RequestProgramSummaryLambda(this@ProfileViewModel)() }
    }

    fun setReferralSheetVisible(visible: Boolean) {
        referralSheetVisible.value = visible
    }

    /** Marks the action of [type] as being sent (its button disabled) or not. */
    fun emitReferralNavigation(type: ReferralType, enabled: Boolean) = updateState(ReferralTypeUpdate(type, enabled))

    /** The referral entry's button: a program of several ways opens its sheet, any other is its one action. */
    fun onReferralProgramButtonClick() {
        val info = state.value.referralProgramInfo
        if (info.buttonType == ReferralType.MULTIPLE) setReferralSheetVisible(true)
        else onReferralActionClick(EvsaBex(info.buttonType, info.buttonText, info.howTo))
    }

    /**
     * A member invitation's link is asked for and shared at once ([MemberReferralClickLambda]); the other ways open the
     * program's details for a result, on the action kept in the database, whose invite sends it.
     */
    fun onReferralActionClick(action: EvsaBex) {
        val type = action.type ?: return
        if (type == ReferralType.MEMBER_INVITATION) {
            emitReferralNavigation(type, true)
            updateState { copy(referralProgramInfo = referralProgramInfo.withLoading(true)) }
            viewModelScope.launch { MemberReferralClickLambda(this@ProfileViewModel, type.value)() }
        } else viewModelScope.launch {
            if (saveEvsaBexOnDatabaseUseCase.saveEvsaBex(action) is Result2.Success) {
                navigateTo(ReferralOptions.referralTypeOption(type, deepLinkSource.ifEmpty { "profile" }))
            }
        }
    }

    /** The sheet's "later": the member does not want the program, which the backend keeps (PATCH v1/referral/dismiss). */
    fun onReferralLaterClick() {
        setReferralSheetVisible(false)
        viewModelScope.launch { if (alroRaRepository.dismissReferral() is Result2.Success) getUserProfileInfo() }
    }
}
