package app.session9

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.R
import app.app.ext.collectUntilSuccess
import app.app.ext.encodeBase64
import app.app.ext.filterSuccess
import app.app.ext.fromJson
import app.app.ext.onEachResult
import app.app.ext.onError
import app.app.ext.onSuccess
import app.featureflags.MoveRemoteFeatureToggle
import app.links.SessionLinks
import app.model3.Activity
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlDecode
import app.preferences2.MovePreferences
import app.preferences2.PreferencesUtils
import app.receiver.registerReceiverCompat
import app.result.Result2 as Result
import app.route.defaults.RouteDefaults
import app.timeseries.TrackingHelper
import app.workout5.CreateDraftWorkoutSessionUseCase
import app.workout5.WorkoutRepository
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.move.common.SessionOrigin
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import pending.actions.PendingActionList
import tracking.event.EventType
import trainer.TrainerSource
import trainer.mapToProfile
import wearable.connection.WearableConnectionManager
import wearable.usecases.ConnectWearableUseCase
import workout.WorkoutContext
import app.workout.preview.WorkoutPreviewRoute

class WorkoutPreviewViewModel (
    private val workoutRepository: WorkoutRepository,
    private val wearableConnectionManager: WearableConnectionManager,
    private val sessionLoader: CreateDraftWorkoutSessionUseCase,
    private val activityRepository: TrainerSource,
    private val analytics: TrackingHelper,
    private val eventTracker: ConnectWearableUseCase,
    private val stringProvider: LocalizedStrings,
    private val movePreference: MovePreferences,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val movePendingActionsCache: PendingActionList,
    private val context: Context,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<WorkoutPreviewUiState>() {

    var messageResId : Int = 0

    override val uiState get() = WorkoutPreviewUiState()

    private val sessionOrigin: String

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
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
                                showBluetoothBottomSheet = true,
                            )
                        }
                    }
                }
            }
        }
    }

    init {
        val route = savedStateHandle.toRoute<WorkoutPreviewRoute>()
        sessionOrigin = route.sessionOrigin

        // The context arrives URL-encoded inside the route and must be decoded before JSON
        // parsing.
        val workoutContext = route.workoutContextJson.urlDecode().fromJson<WorkoutContext>()
        updateState {
            copy(
                workoutContext = workoutContext,
            )
        }

        // The receiver lives as long as this ViewModel and is unregistered in onCleared. exported
        // = false keeps it to system and in-app broadcasts.
        context.registerReceiverCompat(
            bluetoothStateReceiver,
            intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            exported = false
        )

        // This reads the state just set from the route. A demo workout is treated as a favorite
        // from here on.
        val isFavorite : Boolean = state.value.isFavorite || state.value.isDemo
        updateState {
            copy(
                isFavorite = isFavorite
            )
        }

        with (state.value) {
            analytics.trackActivityPreview(
                activityType = workoutType,
                workoutTag = workoutTag,
                activityId = workoutId,
                activityUuid = workoutCategory,
                sessionName = workoutSource,
                isWearableConnected = wearableConnectionManager.isWearableConnected(),
                hasTrainerNotes = hasTrainerNotes,
                isDemoSession = sessionOrigin == SessionOrigin.DEMO_SESSION.value
            )
        }

        // This runs in its own coroutine so the workout and trainer loads below don't wait on
        // wearable setup.
        viewModelScope.launch {
            wearableConnectionManager.init()
        }
        viewModelScope.launch {
            workoutRepository.getWorkoutById(state.value.workoutId).onEachResult {
                when (it) {
                    is Result.Success -> {
                    }

                    is Result.ErrorResult -> {
                    }
                }
            }.onError {
            }.onSuccess { activity ->
                updateState {
                    copy(activity = activity)
                }
                // Sets the start button text: Cardio uses the run label, and every other type uses
                // the connect label. Whiteboard also exposes its exercise list.
                when (activity) {
                    is Activity.Whiteboard -> {
                        updateState {
                            copy(
                                exerciseList = activity.exercises,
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
            }
        }

        viewModelScope.launch {
            // Trainer profile errors are filtered out, so the profile is only ever replaced by a
            // successful value.
            activityRepository.repository.observe().mapToProfile().filterSuccess().collectUntilSuccess { profile ->
                updateState {
                    copy(
                        trainerProfile = profile
                    )
                }
            }
        }
    }

    fun onBack() {
        with (state.value) {
            analytics.trackActivityPreview(
                activityType = workoutType,
                workoutTag = workoutTag,
                activityId = workoutId,
                activityUuid = workoutCategory,
                sessionName = workoutSource,
                nextScreen = "back",
                isWearableConnected = wearableConnectionManager.isWearableConnected(),
                hasTrainerNotes = hasTrainerNotes,
                isDemoSession = sessionOrigin == SessionOrigin.DEMO_SESSION.value
            )
        }
        // Leaves the preview by navigating to the default route, not by popping the back stack.
        navigateTo(RouteDefaults.defaultKey)
    }

    /**
     * Reminder-driven connects skip the preview analytics event. The workout opens only from the
     * connection-complete callback.
     */
    fun onConnectWearable(isReminder: Boolean) {
        if (!isReminder) {
            with (state.value) {
                analytics.trackActivityPreview(
                    activityType = workoutType,
                    workoutTag = workoutTag,
                    activityId = workoutId,
                    activityUuid = workoutCategory,
                    sessionName = workoutSource,
                    nextScreen = "wearable_reminder_connect",
                    isWearableConnected = wearableConnectionManager.isWearableConnected(),
                    hasTrainerNotes = hasTrainerNotes,
                    isDemoSession = sessionOrigin == SessionOrigin.DEMO_SESSION.value
                )

            }
        }
        viewModelScope.launch {
            wearableConnectionManager.connect(
                onConnectionComplete = {
                    onNavigateToWorkout()
                }
            )
        }
    }

    /**
     * Starts the workout without connecting a wearable and logs that choice first.
     */
    fun onWearableReminderContinue() {
        with (state.value) {
            analytics.trackActivityPreview(
                activityType = workoutType,
                workoutTag = workoutTag,
                activityId = workoutId,
                activityUuid = workoutCategory,
                sessionName = workoutSource,
                nextScreen = "wearable_reminder_continue",
                isWearableConnected = wearableConnectionManager.isWearableConnected(),
                hasTrainerNotes = hasTrainerNotes,
                isDemoSession = sessionOrigin == SessionOrigin.DEMO_SESSION.value
            )
        }
        onNavigateToWorkout()
    }

    fun onNavigateToWorkout() {

        with (state.value) {
            analytics.trackActivityPreview(
                activityType = workoutType,
                workoutTag = workoutTag,
                activityId = workoutId,
                activityUuid = workoutCategory,
                sessionName = workoutSource,
                nextScreen = "start",
                isWearableConnected = wearableConnectionManager.isWearableConnected(),
                hasTrainerNotes = hasTrainerNotes,
                isDemoSession = sessionOrigin == SessionOrigin.DEMO_SESSION.value
            )
        }
        // All sheets are closed before the draft is created, so they stay closed even when
        // createDraft fails.
        updateState {
            copy(
                shouldNavigateToWorkout = false,
                showWearableReminderBottomSheet = false,
                showWearableConnectionBottomSheet = false,
                showBluetoothBottomSheet = false,
                showWearableErrorBottomSheet = false
            )
        }

        viewModelScope.launch {
            // Only a successful draft navigates. Any other result leaves the user on this screen
            // with the sheets already dismissed.
            when (val result = sessionLoader.createDraft(state.value.workoutContext)) {
                is Result.Success -> {
                    val sessionId = result.data
                    // In init, isFavorite was forced true for demo workouts, so this event fires
                    // for demo and favorite workouts alike.
                    if (state.value.isFavorite) {
                        eventTracker.trackEvent(
                            eventName = "MA_move_demo_session_start",
                            eventProperties = hashMapOf(
                                "activity_id" to state.value.workoutId,
                            )
                        )
                    }

                    // The Cardio check rides on messageResId. It stays 0 until getWorkoutById
                    // succeeds, so a start before the workout loads takes the non-run branch.
                    val workoutSessionParams = if (messageResId == R.string.run_start_button) {
                        listOf(sessionId)
                    } else {
                        // This save is launched and not awaited, so the navigation below may run
                        // before the session origin is stored.
                        viewModelScope.launch {
                            PreferencesUtils.saveSessionOrigin(
                                movePreferences = movePreference,
                                sessionOrigin = SessionOrigin.ACTIVITY_PREVIEW
                            )
                        }
                        // Non-run activities get the button's string resource id, as text, as a
                        // second path segment after the session id.
                        listOf(sessionId, messageResId.toString())
                    }

                    // The resource id also picks the destination screen: R.string.run_start_button
                    // for Cardio, otherwise the calories-connecting screen.
                    val caloriesMessageText = if (messageResId == R.string.run_start_button) {
                        R.string.run_start_button
                    } else {
                        R.string.session_home_calories_connecting
                    }

                    viewModelScope.launch {
                        navigateTo(
                            NavDirection.NavigateToActivityDirection(
                                screenToNavigate = caloriesMessageText,
                                paths = workoutSessionParams,
                                keyValueParams = listOf("isFromWorkoutPreview" to true),
                                pageTransition = PageTransition.SlideInFromRightFadedTransition
                            ).let { defaultDirection ->
                                // A pending renravo is shown first and redirects to the workout afterwards
                                val renravoAction = movePendingActionsCache.actions
                                    ?.find { it.type == EventType.Renravo.type }

                                // Both a pending Renravo action and the remote toggle are
                                // required. If either is missing, the workout opens directly.
                                if (renravoAction != null && moveRemoteFeatureToggle.isRenravoEnabled()) {
                                    // A missing data or form becomes an empty movement or pain
                                    // type rather than null.
                                    val movement = renravoAction.data?.form?.mainCategory.orEmpty()
                                    val painType = renravoAction.data?.form?.subCategory.orEmpty()
                                    // The normal workout direction is Base64-encoded as the
                                    // redirect route, so the renravo dialog can continue to
                                    // the same workout with the same paths and transition.
                                    val destRoute = defaultDirection.encodeBase64()
                                    val queryParams = SessionLinks.buildQueryParams(
                                        redirectRoute = destRoute,
                                        movement = movement,
                                        painType = painType,
                                        entryPoint = RenravoEntryPoint.BEFORE_WORKOUT.id,
                                    )
                                    SessionLinks.createDialogWithDefaults(
                                        queryParams,
                                        pageTransition = PageTransition.SlideInFromRightFadedTransition
                                    )
                                } else {
                                    defaultDirection
                                }
                            }
                        )
                    }

                }

                else -> {
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This pairs with the registration in init. Without it the Context would keep a reference
        // to this ViewModel after it is cleared.
        context.unregisterReceiver(bluetoothStateReceiver)
    }


}
