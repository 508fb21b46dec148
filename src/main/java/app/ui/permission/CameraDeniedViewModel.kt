/*
 * Drives the screen shown when camera permission is missing for a CV or assessment session. Init
 * resolves the session id, type and assessment flag from the session holder or the link, then
 * asynchronously reads the in-app CV preference, logs an opened event and picks the content type.
 * The primary button then re-checks camera permission and either navigates on, opens the reason
 * prompt, or raises the settings sheet. Returning from settings re-checks the permission and
 * navigates only when it is granted.
 */
package app.ui.permission

import com.talratix.guarda.R
import account.setconfigs.SetConfigsUseCase
import android.Manifest
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.booking.slot.TimestampUtils
import app.cv.session2.CvSessionHolder
import app.loki.ui2.isTrue
import app.mind.session.CameraInstructionAnalytics
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation9.CvSessionParams
import app.pair.base64Encode
import permissions.PermissionChecker
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class CameraDeniedViewModel(
  private val permissionChecker: PermissionChecker,
  private val appSharedPreferences: MemberPreferences,
  private val cvPreferences: CvPreferences,
  private val analyticsTracker: CameraInstructionAnalytics,
  private val cvSessionStarter: SetConfigsUseCase,
  private val fireAndForgetScope: CoroutineScope,
  cvSessionDataHolder: CvSessionHolder,
  link: Uri? = null,
) : BaseStateViewModel<CameraDeniedUiState>() {

  /**
   * Filled from the in-app CV preference by the init coroutine; until that read finishes it stays
   * false, so an early primary-button click takes the reason-prompt branch.
   */
  private var cvEnabledBefore = false
  private val sessionId: String?
  private val isAssessmentSession: Boolean
  private val sessionType: String?
  private val settingsScreenConfig: NavDirection.NavigateToActivityDirection

  /**
   * Lazy because this initializer runs before init assigns isAssessmentSession; the first read
   * happens in the init coroutine, after the assignment, and the value is then fixed.
   */
  private val screenTypeDelegate = lazy {
    if (isAssessmentSession) "Assessment" else "Qbank"
  }
  val screenType by screenTypeDelegate

  init {
    val sessionData = cvSessionDataHolder.sessionData
    val cvSession = sessionData?.cvSession
    val assessmentSession = sessionData?.assessmentSession
    // The cvSession wins over the assessmentSession, and with neither the id is the one the
    // activity's link names (guarda://screen-2131960269/{params}), else null.
    sessionId = cvSession?.sessionId ?: assessmentSession?.sessionId?.toString()
      ?: CvSessionParams.fromLink(link)?.sessionId
    // A present cvSession decides alone, even when its flag is false; only without it does the
    // assessmentSession's flag count, through isTrue().
    isAssessmentSession = if (cvSession != null) cvSession.isAssessmentSession else
      assessmentSession?.isAssessmentSession.isTrue()
    // May stay null; showReasonPrompt then leaves the sessionType extra out.
    sessionType = cvSession?.sessionType ?: assessmentSession?.sessionType
    val cvSessionParams = CvSessionParams(sessionId = sessionId)

    // Built once: the params are serialized to JSON and base64-encoded into the only path segment,
    // and the current activity closes on navigation.
    settingsScreenConfig = NavDirection.NavigateToActivityDirection(
      hostResource = 2131960271,
      paths = listOf(
        Json.encodeToString(CvSessionParams.serializer(), cvSessionParams)
          .base64Encode(),
      ),
      toCloseActivity = true,
      animationType = PageTransition.SlideInFromBottomTransition.instance,
    )

    // Logs an enforcement event when CV was enabled in-app and a camera-off event otherwise, both
    // tagged with screenType, before the content is set.
    viewModelScope.launch {
      cvEnabledBefore = cvPreferences.cvInAppEnabled.get()
      if (cvEnabledBefore) {
        analyticsTracker.analyticsEvents.logEventWithDefaults(
          eventName = "MA_camera_enforcement_screen_opened",
          category = "Computer Vision",
          data = mapOf(
            "type" to screenType,
          ),
        )
      } else {
        analyticsTracker.analyticsEvents.logEventWithDefaults(
          eventName = "MA_camera_off_screen",
          category = "Computer Vision",
          data = mapOf(
            "type" to screenType,
          ),
        )
      }

      updateState {
        // Two flags pick one of four types; for example, CV enabled with a non-assessment session
        // gives QBANK_DEFAULT, and CV disabled with an assessment gives ASSESSMENT_OPT_OUT.
        val contentType: CameraDeniedContentType = if (cvEnabledBefore) {
          if (isAssessmentSession) {
            CameraDeniedContentType.ASSESSMENT_DEFAULT
          } else {
            CameraDeniedContentType.QBANK_DEFAULT
          }
        } else {
          if (isAssessmentSession) {
            CameraDeniedContentType.ASSESSMENT_OPT_OUT
          } else {
            CameraDeniedContentType.QBANK_OPT_OUT
          }
        }

        copy(
          content = CameraDeniedContentUiState(contentType = contentType)
        )
      }
    }
  }

  override val uiState get() = CameraDeniedUiState()

  /**
   * Permission is read fresh on each click, so a grant made since the screen opened is seen;
   * without it, a user whose CV was off goes to the reason prompt, otherwise the popup is tracked
   * and the settings sheet opens.
   */
  fun onPrimaryButtonClick() {
    viewModelScope.launch {
      val permissionCheck = permissionChecker.hasPermission(Manifest.permission.CAMERA)
      logger.info("has camera permission: $permissionCheck")
      if (permissionCheck) {
        navigateToSession()
      } else {
        if (!cvEnabledBefore) {
          showReasonPrompt()
        } else {
          analyticsTracker.trackPopupOpened(screenType)

          updateState { copy(showSettingsBottomSheet = true) }
        }
      }
    }
  }

  /**
   * Does nothing when permission is still missing, leaving the state, including the sheet flag,
   * unchanged.
   */
  fun onReturnedFromAppSettings() {
    viewModelScope.launch {
      val permissionCheck = permissionChecker.hasPermission(Manifest.permission.CAMERA)
      if (permissionCheck) {
        navigateToSession()
      }
    }
  }

  fun showReasonPrompt() {
    // A missing or non-numeric sessionId gives null, and the mapNotNull below then drops that
    // extra instead of passing a null.
    val id = sessionId?.toIntOrNull()
    val timestamp = TimestampUtils.timestampForFileName()
    // Session group is "<region>_<timestamp>"
    val grouping = "${appSharedPreferences.deepLinkRegion}_$timestamp"

    navigateTo(
      NavDirection.NavigateToActivityDirection(
        hostResource = 2131960265,
        // The intro reads them as its intent's extras, with their types.
        arguments = listOf(
          "hasProvidedReasonBririRo" to true,
          "sessionId" to id,
          "sessionGroup" to grouping,
          "sessionType" to sessionType,
        ).mapNotNull { (key, value) -> value?.let { key to it } },
        toCloseActivity = true,
        animationType = PageTransition.SlideInFromRightFadedTransition.instance,
      ),
    )
  }

  private fun navigateToSession() {
    logger.info("navigate to session direction")
    navigateTo(settingsScreenConfig)

    // Started outside viewModelScope, so the use case is not cancelled when this screen closes
    // right after the navigation above.
    fireAndForgetScope.launch {
      cvSessionStarter()
    }
  }
}
