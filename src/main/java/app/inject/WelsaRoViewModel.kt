/*
 * Prepares a CV exercise session for the preview screen: it reads the session id and step from the
 * navigation route, then starts two coroutines. One loads the member's profile and may generate a
 * mini-renravo for the next step. The other loads the core assets first and only then fetches the
 * session and its exercises. Results go into WelsaRoState through updateState and, once ready,
 * into the shared CvSessionHolder.
 */
package app.inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import cv.analytics.CvEvents
import app.common.orZero
import app.cv.session.GetCvModelsUseCase
import app.cv.session.GetExerciseDetailsUseCase
import app.cv.session.GetUpcomingSessionUseCase
import app.cv.session2.CvSessionHolder
import download.MediaDurationReader
import app.ext.dataOrNull
import app.navigation12.BaseStateViewModel
import app.navigation9.CvWelsaRoParams
import app.navigation9.WelsaRoRoute
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.preferences2.RenravoPreferences
import app.result.Result2
import obvera.getObveRaLogger
import asset.ExerciseAssetsManager
import clinical.form.usecase.GenerateZenraLorUseCase
import account.me.usecases.GetMeUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.logic.model.ExerciseAudio
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails2
import com.talratix.guarda.common.asset.AssetType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.sharedpreferences.ext.isEnrolled

/**
 * ViewModel for the CV session preview screen.
 */
class WelsaRoViewModel(
    private val sessionRepository: GetMeUseCase,
    private val sessionUploader: GenerateZenraLorUseCase,
    private val renravoPreferences: RenravoPreferences,
    private val appSharedPreferences: MemberPreferences,
    private val exerciseSessionRepository: GetUpcomingSessionUseCase,
    private val exerciseMediaRepository: GetExerciseDetailsUseCase,
    private val analyticsTracker: CvEvents,
    private val mediaHelper: MediaDurationReader,
    private val sessionSettingsProvider: GetCvModelsUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val exerciseAssetsManager: ExerciseAssetsManager,
    private val cvSessionDataHolder: CvSessionHolder,
    private val cvPreferences: CvPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<WelsaRoState>() {

    private val logger = getObveRaLogger(TAG)
    private val pendingAssets = mutableListOf<ExerciseAudio>()
    /**
     * Holds the job launched by runWhenCvReady, so that a later call can cancel it before starting
     * its own.
     */
    private var loadJob: Job? = null

    private var coreAssetsReady = false

    val sessionId: String
    val sessionStep: Int

    init {
        // The route is decoded with the custom argument types from CvWelsaRoParams; sessionNumber
        // is passed through orZero before it is stored as sessionStep.
        val params = savedStateHandle.toRoute<WelsaRoRoute>(
            CvWelsaRoParams.argumentTypes
        ).params
        sessionId = params.sessionId
        sessionStep = params.sessionNumber.orZero()

        // Runs in parallel with the asset load below, so the renravo check never delays or
        // blocks the session from starting.
        viewModelScope.launch(dispatcher) {
            submitSessionStep()
        }
        // Session loading starts only if loadCoreAssets returns true, so a failed asset load
        // leaves the error state it set and never fetches the session.
        viewModelScope.launch(dispatcher) {
            val readyToStart = loadCoreAssets()
            if (readyToStart) startSessionLoading()
        }
    }

    /**
     * Runs GetMeUseCase only when the holder has no userMeData yet, then copies the therapist
     * picture into state. After that it decides whether to generate a mini-renravo for step
     * sessionStep + 1.
     */
    private suspend fun submitSessionStep() {
        if (cvSessionDataHolder.sessionData?.userMeData == null) {
            sessionRepository.execute(null)
        }
        updateState {
            copy(therapistProfilePicture = appSharedPreferences.therapistProfilePicture)
        }
        val triggeredReassessments =
            renravoPreferences.zenraLorSessionsToTrigger.get()
        // The preference holds a JSON array of session numbers; parsing it with a TypeToken gives
        // a List<Int> rather than a list of Doubles.
        val triggeredList = Gson().fromJson<List<Int>?>(
            triggeredReassessments,
            object : TypeToken<List<Int>>() {}.type
        )
        val completedRenravoSteps = renravoPreferences.zenraLorToken.get()
        val nextSession = sessionStep + 1
        // Example: with sessionStep 3, a mini-renravo is generated only if 4 is in the
        // triggered list and no renravo token is stored yet. A null or empty stored list
        // makes the check false.
        if (triggeredList?.contains(nextSession) == true && completedRenravoSteps.isEmpty()) {
            val injuryArea = renravoPreferences.injuryArea.get()
            val result = sessionUploader.generateZenraLor(
                injuryArea,
                nextSession.toString()
            )
            // Profile data is fetched again only after a successful generation; a failed result is
            // dropped without changing state.
            if (result is Result2.Success) {
                sessionRepository.execute(null)
            }
        }
    }

    /**
     * Returns true only on Success where every asset has data. Error and partial results set
     * isError and return false. Loading returns false and leaves state unchanged.
     */
    private suspend fun loadCoreAssets(): Boolean {
        when (val result = exerciseAssetsManager.getAllAssets()) {
            is Result2.Success -> {
                val assets = result.data

                // A single missing asset fails the whole load: with 5 assets and 1 lacking data,
                // it logs "1/5 core assets…" and shows the error.
                val noDataAssets = assets.filter { it.dataOrNull() == null }
                if (noDataAssets.isNotEmpty()) {
                    logger.error("${noDataAssets.size}/${assets.size} core assets failed to download after all retries")
                    updateState { copy(isLoading = false, isError = true) }
                } else {
                    // Only assets whose type matches the AUDIO value become ExerciseAudio entries,
                    // keyed by their id and local path.
                    val exerciseAudios = assets
                        .mapNotNull { it.dataOrNull() }
                        .filter { it.type == AssetType.AUDIO.value }
                        .map { ExerciseAudio(it.id, it.path) }
                        .toMutableList()
                    updateState { copy(exerciseAudios = exerciseAudios) }
                    coreAssetsReady = true
                    return true
                }
            }

            is Result2.ErrorResult -> {
                logger.error("Failed to fetch core assets metadata")
                updateState { copy(isLoading = false, isError = true) }
            }

            is Result2.Loading -> Unit
        }
        return false
    }

    private fun startSessionLoading() {
        analyticsTracker.trackSessionEvent(
            SESSION_LOAD_BEGIN, mapOf("session_id" to sessionId)
        )
        // Clears any earlier error and shows loading before the session and exercise fetches run
        // in a new coroutine.
        updateState { copy(isLoading = true, isError = false) }
        viewModelScope.launch(dispatcher) {
            val session = exerciseSessionRepository.execute(sessionId)
            // Copied into an ArrayList because startSession and the holder take that type.
            val exercises = ArrayList(exerciseMediaRepository.execute(session))
            runWhenCvReady { startSession(session, exercises) }
        }
    }

    /**
     * Runs [action] right away, or, on CV-capable devices of enrolled members,
     * in a new job that replaces the previous one.
     */
    private suspend fun runWhenCvReady(action: suspend () -> Unit) {
        // On a CV-capable device of an enrolled member, the action runs in a separate
        // viewModelScope job, after the previous job is cancelled. Otherwise it runs inline in the
        // caller's coroutine.
        if (cvPreferences.isDeviceCVCapable.get() && appSharedPreferences.isEnrolled()) {
            loadJob?.cancel()
            loadJob = viewModelScope.launch { action() }
            return
        }
        action()
    }

    /**
     * An empty exercise list ends in the error state, and nothing is written to the holder.
     */
    private suspend fun startSession(session: CvSession, exerciseList: ArrayList<ExerciseDetails2>) {
        if (exerciseList.isEmpty()) {
            updateState { copy(isLoading = false, isError = true) }
            return
        }
        // Each exercise's media duration is converted with toInt(), giving one entry per exercise
        // in list order.
        val durations = exerciseList.map { media -> media.data.duration.toInt() }
        updateState {
            copy(
                isLoading = false,
                isReady = true,
                session = session.copy(sessionSettings = state.value.sessionSettings),
                exercises = exerciseList
            )
        }
        // The holder is filled after the state is marked ready, on the injected dispatcher.
        withContext(dispatcher) {
            cvSessionDataHolder.setSessionData(session, exerciseList, durations)
        }
    }

    /**
     * Each read builds a new default WelsaRoState.
     */
    override val uiState: WelsaRoState get() = WelsaRoState()

    companion object {
        // Event name sent with the session_id when session loading begins.
        private const val SESSION_LOAD_BEGIN = "MA_cv_session_loading"
        private const val TAG = "WelsaRoViewModel"
    }
}
