/*
 * Loads the exercises for the assessment session held by the CV session holder and decides how the
 * session starts. Construction copies the held session into state and starts the fetch at once. A
 * success builds a GoSession and either runs it immediately or, when the device is CV capable and
 * the unit flag is set, waits on the CV models loading status first. A network-unavailable result
 * navigates with default options, and other failures, including a missing session id, switch the
 * state to an error.
 */
package app.assessment.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.compose.screens.AssessmentSessionLoading
import app.navigation9.CvSessionParams
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDefaults
import assessment2.GetAssessmentSessionExercisesUseCase
import app.cv.session.ActivationJourneyViewModel
import app.cv.session2.CvSessionHolder
import cv.analytics.CvEvents
import app.booking.slot.TimestampUtils
import download.DownloadController
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.storage.sharedpreferences.ext.isDptUnit
import app.common.GoSession
import com.talratix.guarda.cv.session.logic.models.CvModelStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AssessmentSessionLoadingViewModel @Inject constructor(
    private val exerciseRepository: GetAssessmentSessionExercisesUseCase,
    private val downloadMedia: DownloadController,
    private val appSharedPreferences: MemberPreferences,
    private val cvPreferences: CvPreferences,
    private val cvModelsLoader: ActivationJourneyViewModel,
    private val analytics: CvEvents,
    private val cvSessionDataHolder: CvSessionHolder,
    dateProvider: TimestampUtils,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<AssessmentEvveVioCVUiState>() {

    /**
     * Holds the models-status observer so that a repeated load cancels the previous one instead of
     * running two collectors.
     */
    private var loadingJob: Job? = null
    /**
     * Stays false until the coroutine started in init reads the CV capability preference; the
     * branch that decides whether to wait for the models reads whatever value it holds at that
     * moment.
     */
    private var cvModelsReady = false
    private val savedStateRoute: AssessmentSessionLoading =
        savedStateHandle.toRoute<AssessmentSessionLoading>(typeMap = CvSessionParams.typeMap)
    /**
     * Built once from the region, an underscore and a file-name timestamp, so every fetch from
     * this view model passes the same value.
     */
    private val downloadTimestamp =
        appSharedPreferences.region + "_" + dateProvider.timestampForFileName()

    init {
        val assessmentSessionData = cvSessionDataHolder.sessionData
        viewModelScope.launch {
            cvModelsReady =
                cvPreferences.isDeviceCVCapable.get()
        }
        logger.info("assessment session loading screen open")
        updateState {
            copy(
                assessmentSession = assessmentSessionData?.assessmentSession
            )
        }
        loadWorkoutExercises()
    }

    fun loadWorkoutExercises() {
        // Both values come from the state set in init. A null session id skips the fetch and goes
        // straight to onLoadingFailed, and a null type is sent as an empty string.
        val assessmentSession = state.value.assessmentSession?.sessionId
        val assessmentSessionType = state.value.assessmentSession?.sessionType
        logger.info("load workout exercises - sessionId: $assessmentSession, sessionType: $assessmentSessionType")
        assessmentSession?.let {
            viewModelScope.launch {
                val exercisesFactory =
                    exerciseRepository.invoke(
                        it,
                        downloadTimestamp,
                        assessmentSessionType ?: ""
                    )

                if (exercisesFactory is Result2.ErrorResult) {
                    onLoadingFailed()
                }

                when (exercisesFactory) {
                    is Result2.Success -> {
                        logger.info("assessment session exercises successfully loaded")
                        GoSession(this@AssessmentSessionLoadingViewModel, exercisesFactory.data).let {
                            // The session waits for the models only when both flags are true;
                            // otherwise it starts right away.
                            if (cvModelsReady && appSharedPreferences.isDptUnit) {
                                loadingJob?.cancel()
                                loadingJob = viewModelScope.launch {
                                    observeModelsStatus(it)
                                }
                            } else it.invoke()
                        }
                    }

                    is NetworkUnavailableResult -> {
                        logger.error("assessment session exercises fetching error - token expired")
                        updateState { copy(isLoading = false) }
                        // Clears the loading flag before navigating, so the screen stops showing
                        // the indicator.
                        navigateTo(NavDefaults.defaultOptions)
                    }

                    is Result2.ErrorResult -> {
                        logger.error("assessment session exercises fetching error")
                        onLoadingFailed()
                    }

                    else -> {
                        onLoadingFailed()
                    }
                }
            }
        } ?: onLoadingFailed()
    }

    /**
     * Collects the stored models status until the scope is cancelled. READY starts the session on
     * each READY emission, FAILED first retries the load once, and other statuses are ignored.
     */
    private suspend fun observeModelsStatus(usecase: GoSession) {
        var hasRetried = false
        cvPreferences.modelsLoadingStatus.asFlow().collect { status ->
            when (CvModelStatus.fromValue(status)) {
                CvModelStatus.READY -> {
                    logger.info("CV models ready to be loaded")
                    analytics.trackModelsLoad("success")
                    usecase.invoke()
                }

                CvModelStatus.FAILED -> {
                    logger.error("CV models failed to be loaded")
                    // Example: the first FAILED sets hasRetried and calls load. If load returns an
                    // error, the state fails at once; otherwise a second FAILED tracks the failure
                    // and fails.
                    if (!hasRetried) {
                        hasRetried = true
                        logger.info("CV models try to load again")
                        cvModelsLoader.load().let { result ->
                            if (result is Result2.ErrorResult) onLoadingFailed()
                        }
                    } else {
                        logger.error("CV models error loading")
                        analytics.trackModelsLoad("fail")
                        onLoadingFailed()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Builds a new state rather than copying the old one, so the assessment and workout sessions
     * are cleared along with the loading flag.
     */
    fun onLoadingFailed() = updateState {
        AssessmentEvveVioCVUiState(
            isLoading = false,
            hasError = true,
        )
    }

    /**
     * Returns a new default state on each read: loading, no error and no sessions.
     */
    override val uiState get() = AssessmentEvveVioCVUiState()

}
