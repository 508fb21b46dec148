package app.mood.session

import app.media.isMediaActivity
import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import app.mind.session.AudioPlayerHolder
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.mind.session.MomentLogger
import app.mind.session.SessionDataSource
import app.mind.session.SubmitSessionEndUseCase
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import app.result.Result2
import app.session.model.CurrentSession
import com.talratix.guarda.loki.moments.Moment
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.domain.isPhoenixMindfulness
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MoodSessionViewModel(
    private val fenriTixRepository: SessionDataSource,
    private val sessionRepository: SubmitSessionEndUseCase,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val momentsTracker: AudioPlayerHolder,
    private val phoenixSessionService: MomentLogger,
    private val fenriTixSaver: HealthDataRepository,
    private val fireAndForgetScope: CoroutineScope,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase
) : BaseStateViewModel<MoodSessionUiState>() {

    /**
     * Holds the lowest numeric scale key, or 0 when there are no keys. SessionIndexStateUpdate
     * adds it to the picked index.
     */
    var selectedIndex = 0

    /**
     * These lateinit fields are only assigned once the init coroutine has loaded the details.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fenriTixDetails: FenriTixDetails
    var isMoodRecap = false
    lateinit var sortedKeys: List<String>
    lateinit var activityPerformed: ActivityPerformed
    var primaryTitle: String? = null
    var secondaryTitle: String? = null
    var primaryDescription: String? = null
    var secondaryDescription: String? = null
    var isStartActivity = false
    var isEndActivity = false
    lateinit var activityUuid: String
    lateinit var prescriptionUuid: String

    init {
        viewModelScope.launch {
            fenriTixDetails = getFenriTixDetailsFromDbUseCase.getFenriTixDetails()

            val session = fenriTixDetails.activityDetails
            // A session with no recorded activityPerformed is treated as the start of the
            // activity.
            activityPerformed =
                fenriTixDetails.activityPerformed ?: ActivityPerformed.START_ACTIVITY

            val scale = session.scale
            activityUuid = session.activityUuid
            prescriptionUuid = session.prescriptionUuid
            isMoodRecap = session.preview?.type == ActivityType.MOOD_RECAP

            // Keys are sorted by number, so "10" comes after "9". A key that isn't a number maps
            // to null, which sorts first, and selectedIndex then falls back to 0.
            sortedKeys = scale?.keys?.sortedBy { it.toIntOrNull() } ?: emptyList()
            selectedIndex = sortedKeys.firstOrNull()?.toIntOrNull() ?: 0
            isStartActivity = activityPerformed == ActivityPerformed.START_ACTIVITY
            isEndActivity = activityPerformed == ActivityPerformed.END_ACTIVITY

            val showMoodPulse = session.showMoodPulse
            primaryTitle = showMoodPulse?.beforeInfo?.title
            secondaryTitle = showMoodPulse?.afterInfo?.title
            primaryDescription = showMoodPulse?.beforeInfo?.description
            secondaryDescription = showMoodPulse?.afterInfo?.description

            updateState(
                SessionDetailsStateUpdate(
                    primaryValue = sortedKeys.takeIf{ it.isNotEmpty()}?.run {
                        scale?.get(first())
                    },
                    secondaryValue = sortedKeys.takeIf{ it.isNotEmpty()}?.run {
                        scale?.get(last())
                    },
                    viewModel = this@MoodSessionViewModel,
                    session = session
                )
            )
        }
    }

    override val uiState: MoodSessionUiState get() = MoodSessionUiState()

    /**
     * Order matters. A recap always leaves. Otherwise an error is dismissed before anything else.
     * A start leaves, an end asks for confirmation, and neither does nothing.
     */
    fun onCloseClicked() {
        if (isMoodRecap) {
            navigateTo(SessionRoutes.defaultConfig)
            return
        }

        if (uiState.isError) {
            updateState { copy(isError = false) }
            return
        }

        if (isStartActivity) {
            navigateTo(SessionRoutes.defaultConfig)
        } else if (isEndActivity) {
            updateState { copy(showLeaveConfirmation = true) }
        }

    }

    fun submitMoodPulse() {
        if (isMoodRecap) {
            updateState { copy(isLoading = true, isError = false) }

            viewModelScope.launch {
                try {
                    sessionRepository.submitSessionEnd(
                        activityId = activityUuid,
                        selectedMoodPulse = (uiState.moodPulse ?: 0) - 3,
                        trackingMomentsKnobId = null,
                        investmentTimeMethod = null
                    )
                    updateState { copy(isLoading = false) }
                    navigateTo(SessionRoutes.defaultConfig)
                } catch (ex: Throwable) {
                    updateState { copy(isLoading = false, isError = true) }
                    // The loading and error state is set first, then the exception is rethrown so
                    // the coroutine still fails with it.
                    throw ex
                }
            }
        } else {
            updateState { copy(isLoading = true, isError = false) }

            viewModelScope.launch {
                when (val result = fenriTixRepository.submitActivity(
                    activityUuid,
                    prescriptionUuid,
                    activityPerformed,
                    (uiState.moodPulse ?: 0) - 3
                )
                ) {
                    is Result2.Success -> {

                        // The server result becomes moodPulse, while the user's unshifted pick is
                        // stored as the before or after value.
                        val moodPulse = result.data
                        val moodPulseValue = uiState.moodPulse ?: 0
                        fenriTixDetails = if (isStartActivity) {
                            fenriTixDetails.copy(
                                moodPulse = moodPulse,
                                moodPulseBefore = moodPulseValue
                            )
                        } else {
                            fenriTixDetails.copy(
                                moodPulse = moodPulse,
                                moodPulseAfter = moodPulseValue
                            )
                        }

                        val session = fenriTixDetails.activityDetails
                        val mediaFormat = session.sessionVideo?.mediaFormat
                        val activityType = session.preview?.type

                        // A start goes to the screen for the activity type. An end always goes to
                        // the success page. An unmatched type yields an empty route name.
                        val route = if (isStartActivity) {
                            when {
                                activityType == ActivityType.MEDIA -> if (mediaFormat.isMediaActivity()) "sessionMediaRotatePhoneRoute" else "sessionMediaRoute"
                                activityType == ActivityType.TIMER -> "sessionTimerRoute"
                                activityType == ActivityType.PHOENIX || fenriTixDetails.isPhoenixMindfulness() -> {
                                    if (fenriTixDetails.isAudioChat) {
                                        // This runs on fireAndForgetScope rather than
                                        // viewModelScope, so it isn't tied to this ViewModel's
                                        // lifetime. uiState is read when it runs.
                                        fireAndForgetScope.launch {
                                            // Phoenix mindfulness logs a moment directly. Other
                                            // audio-chat Phoenix sessions track a gratitude
                                            // reflection moment. Both use the same -3 level
                                            // offset.
                                            if (fenriTixDetails.activityDetails.preview?.type == ActivityType.PHOENIX_MINDFULNESS) {
                                                phoenixSessionService.logMoment(
                                                    sessionNumber = fenriTixDetails.orderNumber ?: 0,
                                                    sessionId = fenriTixDetails.sessionUuid,
                                                    isChatbot = false,
                                                    activityInternalName = fenriTixDetails.activityDetails.activityInternalName,
                                                    moment = null,
                                                    level = (uiState.moodPulse ?: 0) - 3
                                                )
                                            } else {
                                                val currentSession = CurrentSession(
                                                    sessionUuid = fenriTixDetails.sessionUuid,
                                                    sessionNumber = fenriTixDetails.orderNumber ?: 0,
                                                    level = (uiState.moodPulse ?: 0) - 3,
                                                    activityInternalName = fenriTixDetails.activityDetails.activityInternalName
                                                )
                                                momentsTracker.audioPlayer.track(
                                                    moment = Moment.MindMoment.GratitudeReflection(
                                                        currentSession = currentSession,
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    "sessionPhoenix"
                                }

                                else -> ""
                            }
                        } else {
                            "sessionSuccessPage"
                        }
                        // Details are saved before navigating, so the next screen sees the updated
                        // pulse. The launch returns at once, so loading clears before the save
                        // finishes.
                        viewModelScope.launch {
                            fenriTixSaver.saveFenriTixDetails(fenriTixDetails)
                            navigateTo(SessionRoutes.routeFor(route))
                        }
                        updateState { copy(isLoading = false) }
                    }

                    is Result2.ErrorResult -> {
                        // On failure the screen stays put. Closing then dismisses the error first.
                        updateState { copy(isLoading = false, isError = true) }
                    }
                }
            }
        }
    }
}
