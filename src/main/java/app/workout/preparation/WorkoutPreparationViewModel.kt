package app.workout.preparation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.kit.KitReturnTracker
import app.loki.ui2.SessionUtils
import app.media2.MediaUnit
import app.model3.Activity2
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.repository.EnrollmentRepository
import app.workout.mapper.WorkoutMapper
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.wearable.common.ConnectionState
import download.DownloadController
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import modal.ModalComponentState
import trainer.WorkoutNameDao
import wear.WearableConnection

class WorkoutPreparationViewModel(
    private val appSharedPreferences: MemberPreferences,
    internal val kitReturnTracker: KitReturnTracker,
    private val exerciseRepository: EnrollmentRepository,
    private val workoutRepository: WorkoutNameDao,
    private val downloadMedia: DownloadController,
    private val analytics: ActivityAnalytics,
    private val wear: WearableConnection,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<WorkoutPreparationUiState>() {

    val loadingTimer = ModalComponentState()

    /**
     * Marks the screen as loading, then downloads media for Whiteboard activities; other activity
     * types download nothing.
     */
    suspend fun loadAssets(activity: Activity2) {
        try {
            // The whole block, including the background music download, must finish within 45 s or
            // "timeout" is reported.
            withTimeout(ASSET_DOWNLOAD_TIMEOUT) {
                state.value = state.value.copy(isLoading = true)

                when (activity) {
                    is Activity2.Whiteboard -> {
                        // background music
                        activity.backgroundMusic?.let { musicUri ->
                            async {
                                // Not awaited here, but as a child of the timeout scope it is
                                // still waited for before the block returns.
                                downloadMedia.awaitDownload(MediaUnit(mediaId = musicUri, uri = musicUri))
                            }
                        }

                        // only the first two exercises are downloaded before start
                        val requiredAudioSteps = activity.exercises.take(2)

                        // Steps are handled one after another; the audio files within a step
                        // download in parallel.
                        for (step in requiredAudioSteps) {
                            val audios = WorkoutMapper.toLocalizedLabels(step)
                            val results = SessionUtils.awaitAllJobs(audios.map { audio ->
                                async { downloadMedia.awaitDownload(audio) }
                            })
                            // A failed download is reported, but the loop still goes on to the
                            // next step.
                            if (results.any { !it.success }) {
                                reportLoadingError("download_failed")
                            }
                        }
                    }
                    else -> Unit
                }

                state.value = state.value.copy(isLoading = false)
            }
        } catch (e: TimeoutCancellationException) {
            reportLoadingError("timeout")
        }
    }

    /**
     * Shows the loading modal after sending the error to analytics.
     */
    fun reportLoadingError(message: String) {
        val state = state.value
        if (analytics.isEnabled()) {
            analytics.trackSetup(
                activityType = state.workoutSession?.activityType,
                activityStatus = state.workoutSession?.sessionKind,
                activityId = state.workoutTitle,
                programId = state.workoutSession?.protocolItemId,
                unplannedActivity = state.workoutSession?.isUnplanned == true,
                displayActivity = state.hasTrainerImageUri,
                testMode = state.workoutSession?.isDemo == true,
                loadingError = "loading_error"
            )
        } else {
            // Only this path sends the error message text.
            analytics.sendPlayerEvent(
                name = "MA_activities_setup_loading_error",
                params = hashMapOf(
                    "activity_id" to state.workoutTitle,
                    "error_message" to message,
                )
            )
        }

        // Runs on both analytics paths, so every reported error makes the modal visible.
        loadingTimer.updateVisibility(true)
    }

    fun onWorkoutSelected(workoutName: Int, eqName: Int, eqKey: Int) {
        val currentState = state.value
        when {
            // A single equipment item is picked automatically at index 0.
            currentState.equipment.isNotEmpty() && currentState.equipment.size == 1 ->
                updateState(WorkoutUpdateAction(workoutName, 0, this))
            // With several items, the user chooses by name.
            currentState.equipment.isNotEmpty() ->
                updateState(EquipmentUpdate(eqName, this))
            else -> {
                // With no equipment, the session type is set and any equipment labels are cleared.
                state.value = state.value.copy(
                    workoutSessionType = eqKey,
                    equipmentPrefix = "",
                    equipmentString = ""
                )
            }
        }
    }

    init {
        // An empty id is used when no workout id was saved.
        state.value =
            state.value.copy(workoutId = savedStateHandle.get<String>(KEY_WORKOUT_INFO_ID).orEmpty())

        val unitType = appSharedPreferences.clearCysaRex()
        // DPT and DPT_GO units load through loadInfo; all other units use loadWorkout.
        if (unitType == MemberUnitType.DPT.value ||
            unitType == MemberUnitType.DPT_GO.value
        ) {
            viewModelScope.launch { loadInfo(this@WorkoutPreparationViewModel) }
        } else {
            viewModelScope.launch { loadWorkout(this@WorkoutPreparationViewModel) }
        }

        val currentState = state.value

        val workoutSession = currentState.workoutSession
        // A null loadingError marks this as a setup event with no error.
        if (analytics.isEnabled()) {
            analytics.trackSetup(
                activityType = workoutSession?.activityType,
                activityStatus = workoutSession?.sessionKind,
                activityId = currentState.workoutTitle,
                programId = workoutSession?.protocolItemId,
                unplannedActivity = workoutSession?.isUnplanned == true,
                displayActivity = currentState.hasTrainerImageUri,
                testMode = workoutSession?.isDemo == true,
                loadingError = null
            )
        }

        viewModelScope.launch {
            // Emits only after all three flows have emitted. Only these three fields are copied
            // over, so the rest of the state stays as it is.
            combine(
                appSharedPreferences.pushToken,
                appSharedPreferences.testimonialConsentUrl,
                wear.connectionState
            ) { music, voice, connectionState ->
                // the wearable only counts as connected when the extra check also passes
                WorkoutPreparationUiState(
                    isMusicMute = music,
                    isVoiceMute = voice,
                    isWearableConnected = connectionState == ConnectionState.CONNECTED && wear.unpair(),
                )
            }.collectLatest { newState ->
                state.value = state.value.copy(
                    isMusicMute = newState.isMusicMute,
                    isVoiceMute = newState.isVoiceMute,
                    isWearableConnected = newState.isWearableConnected,
                )
            }
        }
    }

    override val uiState get() = WorkoutPreparationUiState()

    companion object {
        // In milliseconds: 45 s.
        private const val ASSET_DOWNLOAD_TIMEOUT = 45_000L
    }
}
