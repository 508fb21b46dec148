/*
 * Drives a mood-pulse screen. On creation it loads the stored activity details and derives the
 * slider scale, the titles, and whether the pulse comes before or after the activity or is a
 * recap. It then pushes these into UI state through SessionDetailsStateUpdate. Slider moves go
 * through SessionIndexStateUpdate, which reads this view model's fields, so they rely on that load
 * having finished. Submitting sends either a session end (recap) or a mood pulse, then saves the
 * updated details and navigates. Failures set isError, which the close button clears before doing
 * anything else.
 */
package app.mood.session

import app.media.isMediaActivity
import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity3.MoodChange
import app.activity3.MoodPulse
import app.activity4.ActivityTrackingAnalytics
import app.booking.slot.DateUtils2
import app.ext.toResult
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.mood.MoodPulseRequestBody
import app.mood.MoodPulseResponse
import app.mood.ServiceCodeRequest
import app.mood.SubmitMoodPulseContinuation
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import api.ApiResult
import app.result.Result2
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.domain.isPhoenixMindfulness
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response
import session.ServiceCodeResolver
import session.SessionEndRequestBody
import session.SessionEndSubmitCoroutine
import java.util.Date

/**
 * The mood pulse's calls go to the built MindActivityApi: the pulse to POST v1/mind/activity/mood_pulse
 * (through [fenriTixRepository], ServiceCodeRequest 0), a recap's session end to the session results
 * (through [sessionRepository], ServiceCodeResolver 0). The Phoenix moments a pulse logs are taken out until
 * their logger (MomentLogger, another version's) and LokiAudioPlayer.track are built.
 */
class MoodSessionViewModel(
    private val fenriTixRepository: ServiceCodeRequest,
    private val sessionRepository: ServiceCodeResolver,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val fenriTixSaver: HealthDataRepository,
    private val fireAndForgetScope: CoroutineScope,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase
) : BaseStateViewModel<MoodSessionUiState>() {

    /**
     * Numeric value of the lowest scale key, added to the slider index to rebuild a scale key. It
     * is 0 when the scale is empty or its first key is not a number.
     */
    var selectedIndex = 0

    /**
     * Assigned only inside the init coroutine, like the other lateinit fields, so reading any of
     * them before that load completes throws. submitMoodPulse later replaces it with a copy that
     * carries the pulse result.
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
            // A missing value is treated as a pre-activity pulse, so isStartActivity becomes true.
            activityPerformed =
                fenriTixDetails.activityPerformed ?: ActivityPerformed.START_ACTIVITY

            val scale = session.scale
            activityUuid = session.activityUuid
            prescriptionUuid = session.prescriptionUuid
            isMoodRecap = session.preview?.type == ActivityType.MOOD_RECAP

            // Keys are ordered by numeric value, not as text, so "10" follows "9". Keys that are
            // not numbers give null and sort first. Example: keys "3", "1", "2" give ["1", "2",
            // "3"] and selectedIndex 1.
            sortedKeys = scale?.keys?.sortedBy { it.toIntOrNull() } ?: emptyList()
            selectedIndex = sortedKeys.firstOrNull()?.toIntOrNull() ?: 0
            isStartActivity = activityPerformed == ActivityPerformed.START_ACTIVITY
            isEndActivity = activityPerformed == ActivityPerformed.END_ACTIVITY

            val showMoodPulse = session.showMoodPulse
            primaryTitle = showMoodPulse?.beforeInfo?.title
            secondaryTitle = showMoodPulse?.afterInfo?.title
            primaryDescription = showMoodPulse?.beforeInfo?.description
            secondaryDescription = showMoodPulse?.afterInfo?.description

            // Labels for the two slider ends come from the scale entries of the lowest and highest
            // keys. Both stay null when the scale has no keys.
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

    /**
     * Builds a fresh default state each time it is read.
     */
    override val uiState: MoodSessionUiState get() = MoodSessionUiState()

    /** The mood picked on the slider, by its index. */
    fun updateEnteredMood(index: Int) = updateState(SessionIndexStateUpdate(index, this))

    /**
     * Checks run in priority order. A recap always leaves. Otherwise a shown error is only
     * dismissed. After that, a pre-activity pulse leaves and a post-activity one asks for
     * confirmation; with neither flag set, nothing happens.
     */
    fun onCloseClicked() {
        if (isMoodRecap) {
            navigateTo(SessionRoutes.defaultConfig)
            return
        }

        if (state.value.isError) {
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
            // Loading is set and any earlier error cleared before the request starts; each outcome
            // below clears loading again.
            updateState { copy(isLoading = true, isError = false) }

            viewModelScope.launch {
                // The result sent is the picked value minus 3, so 5 is sent as 2, and no pick
                // counts as 0 and is sent as -3. The timestamp is the current time with a literal
                // Z suffix.
                try {
                    // The recap ends its activity finished, its result the pulse given.
                    val body = SessionEndRequestBody(true, (state.value.moodPulse ?: 0) - 3, null,
                        DateUtils2.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), fenriTixDetails.sessionUuid,
                        null, null, null, null)
                    @Suppress("UNCHECKED_CAST")
                    val result = sessionRepository.apiCall {
                        SessionEndSubmitCoroutine(prescriptionUuid, sessionRepository, activityUuid, body).submit() as Response<Any>
                    }
                    // Any non-success result keeps the user on this screen with the error shown;
                    // only success leaves for the default route.
                    if (result !is ApiResult.Success) {
                        updateState { copy(isLoading = false, isError = true) }
                        return@launch
                    }
                    updateState { copy(isLoading = false) }
                    navigateTo(SessionRoutes.defaultConfig)
                } catch (ex: Throwable) {
                    // The error state is set before the exception is rethrown, so the screen does
                    // not stay in its loading state.
                    updateState { copy(isLoading = false, isError = true) }
                    throw ex
                }
            }
        } else {
            updateState { copy(isLoading = true, isError = false) }

            viewModelScope.launch {
                // Same shift as the recap path: the stored pulse minus 3, with an unset pulse sent
                // as -3. activityPerformed tells the server whether this is the before or the
                // after reading.
                val body = MoodPulseRequestBody(activityUuid, prescriptionUuid, activityPerformed, (state.value.moodPulse ?: 0) - 3)
                @Suppress("UNCHECKED_CAST")
                when (val result = fenriTixRepository.apiCall {
                    SubmitMoodPulseContinuation(fenriTixRepository, body)() as Response<Any>
                }.toResult()
                ) {
                    is Result2.Success -> {

                        // The response's mood change, if present, is copied into the stored
                        // details; without one the MoodPulse holds null.
                        val moodPulse = MoodPulse((result.data as MoodPulseResponse).moodChange?.let {
                            MoodChange(it.previous, it.current, it.title, it.description)
                        })
                        val moodPulseValue = state.value.moodPulse ?: 0
                        // The picked value is stored unshifted: as the before reading for a start
                        // pulse and as the after reading otherwise, so an end pulse leaves the
                        // earlier before value intact.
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

                        // Start pulses continue to the screen matching the activity type, and a
                        // media activity whose format passes isMediaActivity goes to the
                        // rotate-phone route. An unmatched type yields an empty route name. Every
                        // non-start pulse goes to the success page.
                        val route = if (isStartActivity) {
                            when {
                                activityType == ActivityType.MEDIA -> if (mediaFormat.isMediaActivity()) "sessionMediaRotatePhoneRoute" else "sessionMediaRoute"
                                activityType == ActivityType.TIMER -> "sessionTimerRoute"
                                activityType == ActivityType.PHOENIX || fenriTixDetails.isPhoenixMindfulness() -> {
                                    // Taken out until their pieces are built: an audio chat's pulse logged as a
                                    // Phoenix moment (MomentLogger.logMoment) or tracked as a gratitude
                                    // reflection (LokiAudioPlayer.track), on fireAndForgetScope.
                                    "sessionPhoenix"
                                }

                                else -> ""
                            }
                        } else {
                            "sessionSuccessPage"
                        }
                        // Saving runs before navigation inside its own coroutine, so the next
                        // screen reads the updated details. Loading is cleared just below without
                        // waiting for this coroutine.
                        viewModelScope.launch {
                            fenriTixSaver.saveFenriTixDetails(fenriTixDetails)
                            navigateTo(SessionRoutes.routeFor(route))
                        }
                        updateState { copy(isLoading = false) }
                    }

                    else -> {
                        // Any result other than success, including errors mapped by toResult,
                        // shows the error and stays on this screen.
                        updateState { copy(isLoading = false, isError = true) }
                    }
                }
            }
        }
    }
}
