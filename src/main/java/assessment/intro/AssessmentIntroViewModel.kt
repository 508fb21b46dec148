/*
 * Holds the state of the assessment intro screen and builds the navigation that follows the
 * get-started action. On creation it decodes the session from the navigation route and seeds the
 * state with that session and a remote feature toggle value. On the click it reads the stored
 * session id, session number and reason flag. It then stores the session in the shared holder
 * before navigating. It picks either a pushed route with JSON-encoded parameters or a modal
 * for-result route with named parameters, and hands the chosen direction to the base class's
 * navigateTo.
 */
package assessment.intro

import analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.sections.AssessmentSession
import app.navigation12.BaseStateViewModel
import telrevio.TelreVioSource
import app.cv.session2.CvSessionHolder
import cvsupport.isInjuryAreaSupported
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.RemoteFeatureToggle
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navargs.encodeArgument
import app.navigation18.NavigateToActivityDirection
import app.navigation18.NavigateToActivityForResultDirection
import navigation.NavigationType
import app.navigation9.CvWelsaRoParams
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.CvPreferences
import app.compose.screens.AssessmentEvveVioRoute
import util.DateFormats

@HiltViewModel
class AssessmentIntroViewModel
@Inject
constructor(
    private val tracker: Tracker,
    private val appSharedPreferences: AppSharedPreferences,
    private val cvSessionDataHolder: CvSessionHolder,
    private val cvPreferences: CvPreferences,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val computerVisionConfigs: TelreVioSource,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<AssessmentIntroUiState>() {
    // Runs once per view model instance. AssessmentSession.typeMap is passed because the route
    // carries a custom-typed session argument that toRoute cannot decode without it.
    init {
        val assessmentSession =
            savedStateHandle
                .toRoute<AssessmentEvveVioRoute>(AssessmentSession.typeMap)
                .assessmentSession
        // isDismissible is read from the toggle only here, so later changes to the toggle do not
        // reach this instance.
        updateState {
            AssessmentIntroUiState(
                assessmentSession = assessmentSession,
                isDismissible = remoteFeatureToggle.isEnabled(),
            )
        }
    }

    // Each access builds a fresh default state, with no session and isDismissible true.
    override val uiState: AssessmentIntroUiState get() = AssessmentIntroUiState()

    fun onGetStartedAssessmentSessionClick(session: AssessmentSession?) {
        // The work is launched in viewModelScope, so it is cancelled when the view model is
        // cleared before navigation happens.
        viewModelScope.launch {
            val sessionId = cvPreferences.sessionId.get()
            val sessionNumber = cvPreferences.sessionNumber.get()
            val hasProvidedReason = cvPreferences.hasProvidedReason.get()
            // The holder is updated before navigation and stores a copy of the session with its id
            // replaced by the stored session id. For a null session the holder receives null.
            cvSessionDataHolder.updateSession(
                sessionData = session?.copy(id = sessionId),
            )
            val navigationDirection =
                if (hasProvidedReason && isInjuryAreaSupported(computerVisionConfigs, appSharedPreferences.injuryArea)) {
                    val concussionParams =
                        CvWelsaRoParams(
                            sessionId = sessionId.toString(),
                            sessionNumber = sessionNumber,
                        )
                    // The params list has exactly one element: the route parameters serialised to
                    // JSON, then passed through encodeArgument. The session id is sent as a
                    // string.
                    NavigateToActivityDirection(
                        routeId = 2131960273,
                        params =
                            listOf(
                                encodeArgument(Json.encodeToString(CvWelsaRoParams.serializer(), concussionParams)),
                            ),
                        navigationType = NavigationType.Push,
                    )
                } else {
                    // The timestamp becomes the suffix of the session group. With a prefix P and a
                    // timestamp T, sessionGroup is "P_T".
                    val group = DateFormats.timestampForFileName()
                    // If the session or its type is null, the type falls back to "sword_go".
                    val type = session?.sessionType ?: "sword_go"
                    val params =
                        listOf(
                            "sessionNumber" to sessionNumber,
                            "sessionId" to sessionId,
                            "sessionGroup" to "${appSharedPreferences.sessionGroupPrefix()}_$group",
                            "sessionType" to type,
                            "hasProvidedReasonBririRo" to hasProvidedReason,
                        )
                    // rcKey is null, so this direction carries no request key of its own.
                    NavigateToActivityForResultDirection(
                        routeId = 2131960265,
                        rcKey = null,
                        params = params,
                        navigationType = NavigationType.Modal,
                    )
                }
            // Both branches produce a direction, and this single call performs the navigation.
            navigateTo(direction = navigationDirection)
        }
    }
}
