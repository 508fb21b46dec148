/*
 * Holds the camera permission primer's state. At construction it resolves the session id, whether
 * camera is required and the primer items, and it prebuilds the direction to the session activity.
 * Button taps and permission results are each handed to a small continuation class, which reads
 * this model's public fields and calls back into navigateTo or navigateToSessionDirection. Every
 * path to the session goes through navigateToSessionDirection, which also refreshes configs.
 */
package enablecamera

import com.talratix.guarda.R
import account.setconfigs.SetConfigsUseCase
import app.mind.session.CameraInstructionAnalytics
import app.navigation12.BaseStateViewModel
import app.preferences2.CvPreferences
import app.cv.session2.CvSessionHolder as CvSessionDataHolder
import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition.SlideInFromBottomTransition
import app.navigation9.CvSessionParams
import app.navigation9.UiEventsHolder as NavigationManager
import app.pair.base64Encode
import extensions.orFalse
import permissions.PermissionChecker
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

internal class EnableCameraViewModel(
    val fireAndForgetScope: CoroutineScope,
    val permissionChecker: PermissionChecker,
    val analytics: CameraInstructionAnalytics,
    val cvPreferences: CvPreferences,
    val stateSource: SetConfigsUseCase,
    val appNavigationManager: NavigationManager,
    cvSessionDataHolder: CvSessionDataHolder,
    link: Uri? = null,
) : BaseStateViewModel<EnableCameraUiState>() {

    val screenType = lazy { "" }
    /**
     * Set once in init. When true, a rationale or an earlier request sends the user straight to
     * the denied route, and the primer lists notification after camera.
     */
    val isCameraRequired: Boolean
    private val sessionDirection: NavigateToActivityDirection

    init {
        val sessionData = cvSessionDataHolder.sessionData
        val assessmentSession = sessionData?.assessmentSession
        val cvSession = sessionData?.cvSession

        // The CV session id takes priority. The assessment id is only a string fallback, and both
        // may be null.
        // With neither in the holder (no session preview before it), the session is the one the primer's own link
        // names (guarda://screen-2131960269/{params}).
        val sessionId = cvSession?.sessionId
            ?: assessmentSession?.sessionId?.toString() ?: CvSessionParams.fromLink(link)?.sessionId

        // The CV session's flag wins whenever that session exists. Otherwise the assessment's flag
        // is used, and with no session data at all the value is false.
        isCameraRequired =
            cvSession?.isAssessmentSession ?: assessmentSession?.isAssessmentSession.orFalse()

        // The params are serialized to JSON and then base64-encoded, so they travel as a single
        // path segment of the link.
        val sessionParams = CvSessionParams(sessionId = sessionId)
            .let { Json.encodeToString(CvSessionParams.serializer(), it) }
            .base64Encode()

        // Built once here, so every later navigation reuses the id resolved at construction.
        sessionDirection = NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = 2131960271,
            paths = listOf(sessionParams),
            animationType = SlideInFromBottomTransition,
            toCloseActivity = true,
        )

        viewModelScope.launch {
            closeSessionDetails()
        }

        // Camera-required sessions show camera and notification items; all others show camera and
        // location.
        updateState {
            copy(
                content = PermissionPrimerContentUiState(
                    if (isCameraRequired) {
                        listOf(PermissionPrimerContentUiState.cameraItem, PermissionPrimerContentUiState.notificationItem)
                    } else {
                        listOf(PermissionPrimerContentUiState.cameraItem, PermissionPrimerContentUiState.locationItem)
                    }
                )
            )
        }
    }

    fun onEnableCameraButtonClick() {
        logger.info("on enable camera button click")
        analytics.analyticsEvents.logEventWithDefaults("MA_enable_camera_clicked", "Computer Vision")
        // Each handler builds a fresh continuation per event, so no state is kept between taps.
        viewModelScope.launch { EnableCameraButtonClickContinuation(this@EnableCameraViewModel)() }
    }

    fun onCameraPermissionGranted() {
        viewModelScope.launch { OnCameraPermissionGrantedContinuation(this@EnableCameraViewModel)() }
    }

    fun onCameraPermissionNotGranted() {
        viewModelScope.launch { OnCameraPermissionNotGrantedContinuation(this@EnableCameraViewModel)() }
    }

    fun onCloseAction() {
        logger.error("enable camera screen close")
        navigateTo(NavDirection.FinishActivity)
    }

    /** The screen asked the system whether to explain the camera first (a denial seen before). */
    suspend fun onCameraPermissionRationaleChecked(shouldShowRationale: Boolean) {
        // Unlike the other handlers, this runs in the caller's coroutine, so the caller waits
        // until the navigation or logging is done.
        CheckCameraPermissionRationaleContinuation(shouldShowRationale, this)()
    }

    fun navigateToSessionDirection() {
        logger.info("navigate to session direction")

        navigateTo(sessionDirection)

        // The configs refresh runs in fireAndForgetScope rather than viewModelScope, so it is not
        // cancelled when this view model is cleared after navigating away.
        fireAndForgetScope.launch {
            UpdateSetConfigsContinuation(this@EnableCameraViewModel).invoke()
        }
    }

    override val uiState get() = EnableCameraUiState()
}
