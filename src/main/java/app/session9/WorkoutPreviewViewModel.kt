/*
 * Drives the workout preview screen: it reads the workout's context from the navigation route,
 * loads the workout to fill the UI state, and then creates a draft session and deep-links into the
 * workout. State lives in the base class and is changed only through updateState copies.
 * messageResId, set once the workout loads, picks both the start label and the destination. A
 * Bluetooth broadcast receiver registered in init hides the Bluetooth sheet once the wearable is
 * ready, and it is unregistered in onCleared. The connect, reminder and all-set paths end in
 * onNavigateToWorkout.
 */
package app.session9

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.talratix.guarda.R
import app.ext.catchErrors as onError
import app.ext.fromJson
import app.ext.onEachResult
import app.ext.onSuccess
import app.featureflags.MoveRemoteFeatureToggle
import app.model3.Activity2 as Activity
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlDecode
import app.preferences2.MovePreferences
import app.receiver.registerReceiverCompat
import app.result.Result2 as Result
import app.workout5.CreateDraftWorkoutSessionUseCase
import app.workout5.WorkoutRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import pending.actions.PendingActionList
import wearable.connection.WearableConnectionManager
import wearable.usecases.DemoSessionTracker
import workout.WorkoutContext
import app.workout.preview.WorkoutPreviewRoute
import app.workout.preview.ExercisePreviewRoute
import app.ext.toJson2
import app.pair.urlEncode
import app.model3.Exercise2

/**
 * Holds a Context to register and later unregister the Bluetooth receiver; savedStateHandle is
 * read once in init for the route.
 */
class WorkoutPreviewViewModel internal constructor(
    private val workoutRepository: WorkoutRepository,
    internal val wearableConnectionManager: WearableConnectionManager,
    private val sessionLoader: CreateDraftWorkoutSessionUseCase,
    private val eventTracker: DemoSessionTracker,
    private val stringProvider: LocalizedStrings,
    internal val movePreference: MovePreferences,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val movePendingActionsCache: PendingActionList,
    private val context: Context,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<WorkoutPreviewUiState>() {

    /**
     * Stays 0 until the workout loads. The Cardio case sets it to run_start_button and any other
     * activity to workout_preview_action_connect. onNavigateToWorkout compares it against
     * run_start_button, so a start before the load takes the non-run route.
     */
    var messageResId : Int = 0

    /**
     * A getter, so each read builds a fresh default WorkoutPreviewUiState; the current values are
     * read through state.value throughout.
     */
    override val uiState get() = WorkoutPreviewUiState()

    /**
     * Set once from the route in init and passed on as the origin of each exercise preview opened.
     */
    internal val sessionOrigin: String

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Read before any update, so the check uses the sheet's visibility at the moment of
            // the broadcast.
            val currentState = state.value

            intent?.action?.let { action ->
                if (action == BluetoothAdapter.ACTION_STATE_CHANGED && currentState.showBluetoothBottomSheet) {
                    updateState {
                        copy(
                            dontShowBluetoothBottomSheetDemoSession = true
                        )
                    }
                    if (wearableConnectionManager.isReady()) {
                        updateState {
                            copy(
                                showBluetoothBottomSheet = false,
                            )
                        }
                    }
                }
            }
        }
    }

    init {
        // toRoute rebuilds the typed route from the saved-state arguments; its context JSON
        // arrives URL-encoded, the inverse of the urlEncode used for exercise routes.
        val route = savedStateHandle.toRoute<WorkoutPreviewRoute>()
        sessionOrigin = route.sessionOrigin

        val workoutContext = route.workoutContextJson.urlDecode().fromJson<WorkoutContext>()
        updateState {
            copy(
                workoutContext = workoutContext,
            )
        }

        // Registered here and unregistered in onCleared, so each view model instance holds one
        // registration for its lifetime.
        context.registerReceiverCompat(
            bluetoothStateReceiver,
            filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            exported = false
        )

        // Reads state after the update above, so it combines the decoded context's flag with
        // isDemo. A demo session is thus treated as favorite, which later triggers the demo start
        // event.
        val isFavorite : Boolean = state.value.workoutContext.isFavorite || state.value.isDemo
        updateState {
            copy(
                workoutContext = workoutContext.copy(isFavorite = isFavorite)
            )
        }

        // Runs in its own coroutine, so the wearable setup neither waits for nor holds up the
        // workout fetch below.
        viewModelScope.launch {
            wearableConnectionManager.init()
        }
        viewModelScope.launch {
            // A null workoutId becomes an empty string. The stream's success value fills the
            // preview, and the trailing collect() keeps this coroutine consuming the stream.
            workoutRepository.getWorkoutById(state.value.workoutId.orEmpty()).onEachResult {
                when (it) {
                    is Result.Success -> {
                    }

                    is Result.ErrorResult -> {
                    }

                    else -> {
                    }
                }
            }.onError {
            }.onSuccess { activity ->
                // The preview shows the workout's name, level, length, equipment, stars and notes.
                updateState {
                    // A null starSystem leaves all three star fields null. The duration converts
                    // minutes to seconds, e.g. approxTimeInMin 25 gives 1500.
                    copy(
                        name = activity.name,
                        level = activity.level,
                        durationInSeconds = activity.approxTimeInMin * 60,
                        equipment = activity.equipment,
                        numberOfStars = activity.starSystem?.max,
                        bonusStars = activity.starSystem?.bonus,
                        starsPerExercise = activity.starSystem?.perExercise,
                        trainerNotes = activity.notes,
                        activityThumbnailUrl = activity.thumbnailUrl,
                    )
                }
                // Only Whiteboard activities put an exercise list into state; every branch also
                // fixes messageResId for the later start.
                when (activity) {
                    is Activity.Whiteboard -> {
                        updateState {
                            copy(
                                exercises = activity.exercises,
                            )
                        }
                        messageResId = R.string.workout_preview_action_connect
                    }
                    is Activity.Cardio -> {
                        messageResId = R.string.run_start_button
                    }
                    else -> {
                        messageResId = R.string.workout_preview_action_connect
                    }
                }
            }.collect()
        }
    }

    fun onBack() {
        // Leaves the preview: the activity closes.
        navigateTo(NavDirection.FinishActivity)
    }

    /**
     * Navigation happens only inside the callback passed to connect, not when this launch returns.
     */
    fun onConnectWearable(isReminder: Boolean) {
        viewModelScope.launch {
            wearableConnectionManager.connect {
                onNavigateToWorkout()
            }
        }
    }

    /**
     * Starts the workout without connecting the wearable.
     */
    fun onWearableReminderContinue() {
        onNavigateToWorkout()
    }

    /** The sheets' close: all of them close, and the preview stays. */
    fun onCloseBottomSheets() {
        updateState { copy(showBluetoothBottomSheet = false, showLocationBottomSheet = false, showConnectBottomSheet = false) }
    }

    /** The rationale's close: it closes, and the start asks again. */
    fun onCloseRationaleBottomSheet() {
        updateState { copy(showRationaleBottomSheet = false) }
    }

    /** The location sheet's continue asks the system to turn location on. */
    fun turnOnLocation(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // The SDK hands back an IntentSenderRequest, which the screen's launcher shows; its
        // outcome returns to the screen through that launcher, not through this view model.
        wearableConnectionManager.sdk.requestLocationEnable { launcher.launch(it) }
    }

    /** The wearable's permissions are all granted: the workout starts. */
    fun onAllSet() {
        onNavigateToWorkout()
    }

    /** The permissions are refused for good: the question gives way to the rationale sheet. */
    fun onRationaleRequired() {
        updateState { copy(requestPermissions = false, showRationaleBottomSheet = true) }
    }

    /** The question was dismissed: the preview stays, and the start asks again. */
    fun onPermissionDismissed() {
        updateState { copy(requestPermissions = false) }
    }

    /**
     * Clears the permission request and every sheet flag first, so none stays shown whatever the
     * draft's outcome. It then creates the draft and navigates on success only; any other result
     * ends with nothing else changed.
     */
    fun onNavigateToWorkout() {
        updateState {
            copy(
                requestPermissions = false,
                showRationaleBottomSheet = false,
                showConnectBottomSheet = false,
                showBluetoothBottomSheet = false,
                showConnectionErrorBottomSheet = false
            )
        }

        viewModelScope.launch {
            // The draft is built from the current workoutContext, including the favorite flag set
            // in init.
            when (val result = sessionLoader.createDraft(state.value.workoutContext)) {
                is Result.Success -> {
                    val sessionId = result.data
                    // isFavorite is true for demo sessions (see init), so only those and favorites
                    // report the demo start event with the workout id.
                    if (state.value.workoutContext.isFavorite) {
                        eventTracker.trackEvent(
                            eventName = "MA_move_demo_session_start",
                            additionalProperties = hashMapOf(
                                "activity_id" to state.value.workoutId.orEmpty(),
                            )
                        )
                    }

                    // For Cardio the path is just the session id, e.g. ["s1"]. Other kinds get
                    // "s1" plus a second segment, and they first save the session origin in a
                    // separate coroutine that the navigation does not wait for.
                    val workoutSessionParams = if (messageResId == R.string.run_start_button) {
                        listOf(sessionId)
                    } else {
                        viewModelScope.launch {
                            saveSessionOrigin()
                        }
                        // Non-run activities go through the rotate-phone screen: the workout's host
                        // id, as text, rides as a second path segment after the session id.
                        listOf(sessionId, R.string.deeplink_host_workout.toString())
                    }

                    // The resource id also picks the destination screen: the cardio workout for
                    // Cardio, otherwise the rotate-phone screen before the workout.
                    val caloriesMessageText = if (messageResId == R.string.run_start_button) {
                        R.string.deeplink_host_cardio_workout
                    } else {
                        R.string.deeplink_host_workout_rotate_phone
                    }

                    // Launched once both the paths and the host are fixed; the boolean argument
                    // marks the launch as coming from this preview.
                    viewModelScope.launch {
                        // A pending renravo action's dialog before the workout (its redirect) is
                        // not built yet: the workout opens directly.
                        navigateTo(
                            NavDirection.NavigateToActivityDirection(
                                schemeResource = R.string.deeplink_scheme,
                                hostResource = caloriesMessageText,
                                paths = workoutSessionParams,
                                arguments = listOf("isFromWorkoutPreview" to true),
                                animationType = PageTransition.SlideInFromRightFadedTransition
                            )
                        )
                    }

                }

                else -> {
                }
            }
        }
    }

    /**
     * Opens the exercise's preview (its video and instructions) with the workout's context.
     */
    fun onExerciseClick(exercise: Exercise2) {
        // Reads one snapshot, so all route fields come from the same state. The state's
        // workoutType, workoutSource, workoutTag, workoutCategory and hasTrainerNotes fill the
        // route's differently named parameters, and the exercise is serialized and URL-encoded to
        // fit a route argument.
        with (state.value) {
            navigateTo(
                NavDirection.NavigateToComposeRouteDirection(
                    ExercisePreviewRoute(
                        exerciseJson = toJson2(exercise).urlEncode(),
                        origin = sessionOrigin,
                        activityType = workoutType,
                        sessionName = workoutSource,
                        activityLabel = workoutTag,
                        activityUuid = workoutCategory,
                        isPrecisionOfCareActivity = hasTrainerNotes,
                    ),
                    null,
                    false
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init; without it the context would keep holding the
        // receiver, and through it this view model, after clearing.
        context.unregisterReceiver(bluetoothStateReceiver)
    }


}
