/*
 * Holds the immutable state of the profile screen. Reducer classes such as ReferralTypeUpdate and
 * ShowToast each take one instance and return a changed copy. The derived properties below compute
 * their flags from the stored fields on every read and store nothing. With the defaults, the
 * profile card starts out loading, so isAnyLoading is true.
 */
package app.activity2

import app.profile.ReviewJourney
import app.profile.User as User2
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.domain.wearable.Device as Device2
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import referral.program.ReferralProgramDrawerInfo
import referral.program.ReferralProgramInfo
import uistate.UiState
import wearable.connection2.WearableConnectionState

data class ProfileUiState(
    val isLoading: Boolean = false,
    val isProfileCardLoading: Boolean = true,
    val isFullScreenLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val user: User2? = null,
    val appVersion: String = "",
    val podSerialNumber: String? = null,
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val actionButtonDrawableId: Int = com.talratix.guarda.R.drawable.ic_info_24dp,
    val actionButtonContentDescriptionResId: Int = com.talratix.guarda.R.string.profile_screen_action_button_content_description,
    val toastDataConfig: ToastDataConfig? = null,
    val stringToastResId: Int = com.talratix.guarda.R.string.gdpr_face_scan_consent_alert_message_2,
    val isProgramSummaryVisible: Boolean = true,
    val isProgramSummaryBlocked: Boolean = true,
    val referralProgramInfo: ReferralProgramInfo = ReferralProgramInfo(),
    val referralProgramDrawerInfo: ReferralProgramDrawerInfo = ReferralProgramDrawerInfo(),
    val reviewJourney: ReviewJourney? = null,
    val isToShowSessionHistory: Boolean = false,
    val isMonaLisaExperience: Boolean = false,
    val wearableStatus: WearableConnectionState = WearableConnectionState.Connecting,
    val connectedDevice: Device2? = null,
    val isDawnFlavor: Boolean = false,
    /** Set on each reload (ProfileReloadUpdate): insurance details while a profile deep link asks for them. */
    val isUserInsuranceEnabled: Boolean = false,
    val programCard: Boolean = false,
    val isVideoEnable: Boolean = false,
) : UiState() {
    /**
     * Dawn flavor returns false before anything else. Otherwise this is true when both name fields
     * are set or the profile card is still loading. For example, isDawnFlavor false, user null and
     * isProfileCardLoading true (the default) gives true.
     */
    val isUserDataComplete: Boolean
        get() {
            if (isDawnFlavor) {
                return false
            }

            // The null check through user?.firstName lets user be smart-cast for user.lastName,
            // since user is a val of this class.
            if ((user?.firstName != null && user.lastName != null) || isProfileCardLoading) {
                return true
            }

            return false
        }

    /**
     * True if any of the four loading flags is set.
     */
    val isAnyLoading: Boolean
        get() = listOf(
            isLoading,
            isFullScreenLoading,
            isProfileCardLoading,
            isRefreshing
        ).any { it == true }

    /**
     * False for both null and an empty serial number.
     */
    val hasPodSerialNumber: Boolean
        get() = podSerialNumber.isNullOrEmpty().not()

}
