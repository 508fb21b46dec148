/*
 * Holds the workout preparation screen's state and decides what happens before a workout starts.
 * On creation it reads the workout id from the saved state, launches either loadInfoCoroutine or
 * loadWorkoutCoroutine depending on the member's unit type, and records a setup event. loadAssets
 * downloads a whiteboard activity's media under a time limit and sets isLoading around the work.
 * Failed downloads and timeouts go through reportLoadingError, which records the error and shows
 * loadingTimer. onWorkoutSelected picks the equipment text from how many equipment entries the
 * state holds, and onReadyClick builds the next route from the stored workout fields.
 */
package app.workout.preparation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics5.ActivityAnalytics
import app.media2.MediaUnit
import app.model3.Activity2
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.storage.gosession.GoSessionDao
import app.workout5.GetWorkoutAndSessionResultByIdUseCase
import app.workout.mapper.WorkoutMapper.toLocalizedLabels
import com.talratix.guarda.domain.member.MemberUnitType
import download.DownloadController
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import modal.ModalComponentState

class WorkoutPreparationViewModel(
    private val appSharedPreferences: MemberPreferences,
    internal val kitReturnTracker: GoSessionDao,
    internal val getWorkoutAndSessionResultByIdUseCase: GetWorkoutAndSessionResultByIdUseCase,
    private val downloadMedia: DownloadController,
    private val analytics: ActivityAnalytics,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<WorkoutPreparationUiState>() {

    /**
     * Modal state that reportLoadingError makes visible each time it reports a loading error.
     */
    val loadingTimer = ModalComponentState()

    suspend fun loadAssets(activity: Activity2) {
        try {
            // The music download is never awaited by name, but withTimeout's scope still waits for
            // all of its async children before returning. On timeout those children are cancelled
            // as well.
            withTimeout(ASSET_DOWNLOAD_TIMEOUT) {
                state.value = state.value.copy(isLoading = true)

                when (activity) {
                    is Activity2.Whiteboard -> {
                        // background music
                        activity.backgroundMusic?.let { musicUri ->
                            async {
                                // The music URI serves as both the media id and its uri.
                                downloadMedia.awaitDownload(MediaUnit(id = musicUri, uri = musicUri))
                            }
                        }

                        // only the first two exercises are downloaded before start
                        val requiredAudioSteps = activity.exercises.take(2)

                        for (step in requiredAudioSteps) {
                            val audios = step.toLocalizedLabels()
                            // The downloads for one exercise run together, and the exercises are
                            // handled one after another. A failure is reported and loading carries
                            // on, so two exercises that each have a failed download give two
                            // reports.
                            val results = audios.map { audio ->
                                async { downloadMedia.awaitDownload(audio) }
                            }.awaitAll()
                            if (results.any { !it.success }) {
                                reportLoadingError("download_failed")
                            }
                        }
                    }
                    else -> Unit
                }

                // Reached only when every download ends within the limit. Activities that are not
                // whiteboards come straight here.
                state.value = state.value.copy(isLoading = false)
            }
        } catch (e: TimeoutCancellationException) {
            state.value = state.value.copy(isLoading = false)
            reportLoadingError("timeout")
        }
    }

    /**
     * The message reaches analytics only through the player event. When analytics is enabled,
     * trackSetup gets the fixed action "loading_error". In both cases the loading modal is shown.
     */
    fun reportLoadingError(message: String) {
        val state = state.value
        if (analytics.isEnabled()) {
            analytics.trackSetup(
                state.workoutSession?.activityType,
                state.workoutSession?.sessionKind,
                state.workoutTitle,
                state.workoutSession?.protocolItemId,
                state.workoutSession?.isUnplanned == true,
                state.hasTrainerImageUri,
                state.workoutSession?.isDemo == true,
                "loading_error"
            )
        } else {
            analytics.sendPlayerEvent(
                "MA_activities_setup_loading_error",
                hashMapOf(
                    "activity_id" to state.workoutTitle,
                    "error_message" to message,
                )
            )
        }

        loadingTimer.visible.value = true
    }

    /**
     * A single equipment entry, such as ["sword_go_band"], goes to WorkoutUpdateAction with
     * workoutName and 0. Two or more entries go to EquipmentUpdate with eqName.
     */
    fun onWorkoutSelected(workoutName: Int, eqName: Int, eqKey: Int) {
        val currentState = state.value
        when {
            currentState.equipment.isNotEmpty() && currentState.equipment.size == 1 ->
                updateState { WorkoutUpdateAction(workoutName, 0, this@WorkoutPreparationViewModel)(this) as WorkoutPreparationUiState }
            currentState.equipment.isNotEmpty() ->
                updateState { EquipmentUpdate(eqName, this@WorkoutPreparationViewModel)(this) as WorkoutPreparationUiState }
            else -> {
                // With no equipment, the no-equipment description is set and any equipment labels are cleared.
                state.value = state.value.copy(
                    equipmentPrefix = eqKey,
                    equipmentString = ""
                )
            }
        }
    }

    init {
        // If the route argument is missing, workoutId becomes an empty string.
        state.value =
            state.value.copy(workoutId = savedStateHandle.get<String>(KEY_WORKOUT_INFO_ID).orEmpty())

        val unitType = appSharedPreferences.clearCysaRex()
        // DPT and DPT_GO units load through loadInfo (their Go session); all other units use loadWorkout.
        if (unitType == MemberUnitType.DPT.value ||
            unitType == MemberUnitType.DPT_GO.value
        ) {
            // Launched in viewModelScope, so the work stops when the view model is cleared. init
            // carries on without waiting for it.
            viewModelScope.launch { loadInfoCoroutine() }
        } else {
            viewModelScope.launch { loadWorkoutCoroutine() }
        }

        val currentState = state.value

        val workoutSession = currentState.workoutSession
        // A null action marks this as a setup event with no error.
        if (analytics.isEnabled()) {
            analytics.trackSetup(
                workoutSession?.activityType,
                workoutSession?.sessionKind,
                currentState.workoutTitle,
                workoutSession?.protocolItemId,
                workoutSession?.isUnplanned == true,
                currentState.hasTrainerImageUri,
                workoutSession?.isDemo == true,
                null
            )
        }
    }

    /**
     * Ready: the workout starts, the whiteboard's exercises or the class's video, on the draft session; a DPT
     * member's Go session plays on the whiteboard with its group and type.
     */
    fun onReadyClick() {
        val state = state.value
        // Empty group or type values become a single space so that no path segment is empty. The
        // session's own type takes precedence over the stored workoutSessionType. For example, id
        // "12", group "" and type "go" give "whiteboard_workout/12/ /go".
        val route = when (state.workout) {
            is Activity2.ClassSession -> "class_workout/${state.workoutId}"
            else -> "whiteboard_workout/${state.workoutId}/${state.workoutGroup.ifEmpty { " " }}/${state.workoutSession?.sessionType ?: state.workoutSessionType.ifEmpty { " " }}"
        }
        // The preparation route is closed, so going back from the workout skips this screen.
        navigateTo(NavDirection.NavigateToRouteDirection(route, toCloseCurrentRoute = true))
    }

    /** Back leaves the workout before it starts. */
    fun onBack() {
        navigateTo(NavDirection.FinishActivity)
    }

    /**
     * Each read returns a new default state.
     */
    override val uiState get() = WorkoutPreparationUiState()

    companion object {
        // The route argument that holds the draft session's id.
        private const val KEY_WORKOUT_INFO_ID = "workout_info_id"
        // 45 seconds, the limit loadAssets sets for all its downloads together.
        private const val ASSET_DOWNLOAD_TIMEOUT = 45_000L
    }
}
