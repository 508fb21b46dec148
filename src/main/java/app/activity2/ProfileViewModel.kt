package app.activity2

import account.me.usecases.GetMeUseCase
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.care.journey.DraraRoVisitor
import app.navigation12.BaseStateViewModel
import app.profile.User
import app.result.Result2
import app.share.FlavorInfo
import logout.LogoutUseCase
import kotlinx.coroutines.launch

/**
 * The profile tab: the member's profile card (names from GET v4/me), the app version, the toasts
 * the fragment's results ask for, the referral sheet's visibility, and the log out
 * ([LogoutButtonClickLambda]).
 */
class ProfileViewModel(
    private val getMeUseCase: GetMeUseCase,
    private val analytics: AnalyticsTracker,
    val deepLinkChecker: DraraRoVisitor,
    private val email: String,
    appVersion: String,
    val logoutUseCase: LogoutUseCase,
    val flavorUtils: FlavorInfo,
) : BaseStateViewModel<ProfileUiState>() {

    override val uiState: ProfileUiState
        get() = ProfileUiState()

    init {
        updateState { copy(appVersion = appVersion) }
    }

    fun trackProfileEntry() = analytics.logEvent("MA_open_profile", "Profile")

    /** Loads the profile card; a failed load ends the card's loading without a user. */
    suspend fun getUserProfileInfo() {
        val result = getMeUseCase.execute(null)
        if (result is Result2.Success) {
            val me = result.data.user
            updateState {
                copy(
                    isProfileCardLoading = false,
                    user = User(me.displayName, me.firstName, me.lastName, null, null, email, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
                )
            }
        } else {
            updateState { copy(isProfileCardLoading = false) }
        }
    }

    fun setReferralSheetVisible(visible: Boolean) =
        updateState { copy(referralProgramInfo = referralProgramInfo.copy(isVisible = visible)) }
}
