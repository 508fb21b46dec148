package enablecamera

import com.talratix.guarda.R
import account.setconfigs.SetConfigsUseCase
import app.mind.session.CameraInstructionAnalytics
import app.navigation12.BaseStateViewModel
import app.preferences2.CvPreferences
import app.cv.session.CvSessionDataHolder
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
    private val navigationManager: NavigationManager,
    cvSessionDataHolder: CvSessionDataHolder,
) : BaseStateViewModel<EnableCameraUiState>() {

    val logger = CvLogger("EnableCameraViewModel")
    val screenType = lazy { "" }
    val isCameraRequired: Boolean
    private val sessionDirection: NavigateToActivityDirection

    init {
        val sessionData = cvSessionDataHolder.sessionData
        val assessmentSession = sessionData?.assessmentSession
        val cvSession = sessionData?.cvSession

        // The CV session id takes priority. The assessment id is only a string fallback, and both
        // may be null.
        val sessionId = cvSession?.sessionId
            ?: assessmentSession?.sessionId?.toString()

        // False when neither session is present.
        isCameraRequired =
            cvSession?.isAssessmentSession ?: assessmentSession?.isAssessmentSession.orFalse

        val sessionParams = CvSessionParams(sessionId = sessionId)
            .let { Json.encodeToString(CvSessionParams.serializer(), it) }
            .some()

        // Built once at init, so later changes to the session data are not reflected.
        sessionDirection = NavigateToActivityDirection(
            schemeResource = R.dimen.navigation_item_active_minimum_height,
            paths = listOf(sessionParams),
            animationType = SlideInFromBottomTransition,
            redirect = true,
        )

        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            CloseSessionDetailsCoroutine(this@EnableCameraViewModel).invoke()
        }

        updateState {
            copy()
        }
    }

    fun navigateToSessionDirection() {
        logger.info("navigate to session direction")

        // Navigation happens first. The config refresh then runs on the injected scope rather than
        // viewModelScope.
        navigateTo(sessionDirection)

        fireAndForgetScope.launch {
            UpdateSetConfigsContinuation(this@EnableCameraViewModel).invoke()
        }
    }

    override fun getEmptyState() = EnableCameraUiState()
}
