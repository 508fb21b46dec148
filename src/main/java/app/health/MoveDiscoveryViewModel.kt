package app.health

import account.memberinfo.MemberInfoUseCase
import account.usecase.UserAuthenticatedUseCase
import androidx.lifecycle.viewModelScope
import app.ext.collectInto
import app.ext.collectLatestWhenFalse
import app.ext.onEachError
import app.ext.onEachSuccessOneTime
import app.navigation12.BaseStateViewModel
import app.result.Result2
import app.summary.SummaryBuilder
import app.wearable.setup.WearableSetupNavigation
import capture.CaptureResultTask
import usecases4.GetMoveHomeSectionsUseCase
import inappmessage.InAppMessageActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.debug
import logging.warn
import move.discovery.SendDiscoveryCompletionUseCase
import app.schedule.Prescription
import move.prescription.weekoverview.DefaultPrescriptionUseCase
import notifications.NotificationStatus
import app.preferences2.MemberPreferences
import app.preferences2.MovePreferences
import app.preferences2.OnboardingPreferences
import app.trainer.model.Trainer
import trainer.WorkNameDao
import wearable.usecases.ConnectWearableUseCase

/**
 * Builds the move discovery checklist from preferences, the prescription and the trainer, and
 * sends discovery completion once every item is done.
 */
class MoveDiscoveryViewModel(
    private val notificationPermissions: NotificationStatus,
    private val appSharedPreferences: MemberPreferences,
    private val appOnboardingPreferences: OnboardingPreferences,
    private val movePreference: MovePreferences,
    private val moveDiscoveryEvents: SummaryBuilder,
    private val analytics: ConnectWearableUseCase,
    private val sessionRepository: WorkNameDao,
    private val appFeatures: MemberInfoUseCase,
    private val deviceInfo: GetMoveHomeSectionsUseCase,
    private val demoSessionProvider: WearableSetupNavigation,
    private val userAuthenticatedUseCase: UserAuthenticatedUseCase,
    private val prescriptionRepository: DefaultPrescriptionUseCase,
    private val preferencesRef: CaptureResultTask,
    private val prescriptionSource: InAppMessageActionHandler,
    private val fireAndForgetScope: CoroutineScope,
    private val discoveryTracker: SendDiscoveryCompletionUseCase,
) : BaseStateViewModel<MoveDiscoveryUiState>() {
    /**
     * Keeps the completion call to at most once per view model instance, however often the items
     * are rebuilt.
     */
    private var completionSent = false
    /**
     * With replay = 1, a collector that subscribes after an emission still receives the latest
     * event.
     */
    private val actionEvents = MutableSharedFlow<Unit>(replay = 1)

    init {
        updateState {
            copy(memberName = appSharedPreferences.memberName)
        }

        viewModelScope.launch {
            // Build the initial discovery items
            updateActionableItems()
        }

        viewModelScope.launch {
            // Re-observe the prescription's demo session on every action event
            actionEvents.collectLatest {
                // collectLatest cancels the previous observation when a newer event arrives.
                ObserveDemoSession().invoke(this@MoveDiscoveryViewModel)
            }
        }

        viewModelScope.launch {
            // Refresh the items whenever the trainer changes
            sessionRepository.observeTrainer().collectInto { trainer ->
                HandleDiscoveryEvent(this@MoveDiscoveryViewModel).invoke(trainer)
            }
        }

        viewModelScope.launch {
            appSharedPreferences
                .preferenceByKey
                .distinctUntilChanged()
                .collect { isFirstMonthLive ->
                    DiscoveryFlagCollector(this@MoveDiscoveryViewModel, this).emit(isFirstMonthLive)
                }
        }

        viewModelScope.launch {
            // Consume the pending flag and open the wearable setup
            appSharedPreferences.activePrograms.collectLatestWhenFalse {
                ResetVideoFlag(this@MoveDiscoveryViewModel).invoke()
            }
        }

        viewModelScope.launch {
            actionEvents.collectLatest {
                LoadPrescriptionState(this@MoveDiscoveryViewModel).invoke()
            }
        }

        viewModelScope.launch {
            preferencesRef
                .getInAppMessage()
                .distinctUntilChanged()
                .collectLatest { message ->
                    InAppMessageCollector(this@MoveDiscoveryViewModel).invoke(message)
                }
        }
    }

    private class ObserveDemoSession {
        suspend operator fun invoke(viewModel: MoveDiscoveryViewModel) {
            viewModel.prescriptionRepository
                .getDefaultPrescription()
                .onEachError { viewModel.handleError(it) }
                .onEachSuccessOneTime(viewModel::trackDiscoveryDemoSession)
                .collectLatest { result -> DemoSessionUpdater(viewModel).invoke(result) }
        }
    }

    private class HandleDiscoveryEvent(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke(trainer: Trainer) {
            viewModel.updateState { copy(trainer = trainer) }
            // Any earlier trainer error is cleared whenever a trainer is emitted.
            viewModel.updateState { copy(trainerError = null) }
            viewModel.updateActionableItems()
        }
    }

    private class DiscoveryFlagCollector(
        private val viewModel: MoveDiscoveryViewModel,
        private val scope: CoroutineScope,
    ) {
        suspend fun emit(isFirstMonthLive: Boolean) {
            viewModel.appSharedPreferences
                .activePrograms
                .collectLatestWhenFalse {
                    if (isFirstMonthLive) {
                        // Items are rebuilt only when the flag is true. The rebuild is launched in
                        // the collector's scope so it does not block this block.
                        scope.launch { viewModel.updateActionableItems() }
                    }
                }
        }
    }

    private class ResetVideoFlag(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke() {
            val prefs = viewModel.appSharedPreferences
            // The flag is cleared before navigating, so one true value opens the wearable setup
            // only once.
            if (prefs.isFingerprintLoginEnabled) {
                prefs.isFingerprintLoginEnabled = false
                viewModel.viewModelScope.launch { LoadPrescriptionState(viewModel).invoke() }
            }
        }
    }

    private class LoadPrescriptionState(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke() {
            val path = viewModel.demoSessionProvider.getMoveWearablePath()
            viewModel.navigateTo(path)
        }
    }

    private class InAppMessageCollector(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke(message: Pair<Boolean, String?>) {
            // The Boolean half is ignored. A null name keeps the current trainerName.
            val (_, name) = message
            if (name != null) {
                viewModel.updateState { copy(trainerName = name) }
            }
        }
    }

    private class DemoSessionUpdater(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke(result: Result2<Prescription?>) {
            // Non-success results change nothing here, so isPrescriptionLoading stays true until a
            // success arrives.
            if (result is Result2.Success) {
                val prescription = result.data
                viewModel.updateState { copy(prescription = prescription) }
                if (viewModel.state().prescriptionSummary == null) {
                    // This only logs. The rebuild below still runs and just leaves out the demo
                    // session item.
                    warn(viewModel.tag, "No demo session found in prescription=${prescription?.uuid}")
                }
                viewModel.updateState { copy(isPrescriptionLoading = false) }
                viewModel.updateActionableItems()
            }
        }
    }

    private suspend fun updateActionableItems() {
        debug(tag, "Updating actionable items")

        val isTrainerIntroWatched = movePreference.trainerIntroWatched.get()
        val isNotificationsEnabled = notificationPermissions.notificationsEnabled()
        // The order here decides which incomplete item is highlighted: demo session, trainer
        // intro, notifications, then record video.
        val items = buildList<DiscoveryItem> {
            state().prescriptionSummary?.let { demoSession ->
                add(DemoSessionDiscoveryItem(state().isDemoSessionCompleted, demoSession.thumbnailUrl, demoSession))
            }

            // Add the trainer intro only when there is a hype video to show
            state().let {
                if (!it.trainerHypeVideoUrl.isNullOrEmpty()) {
                    add(CallbackFunction(isTrainerIntroWatched, it.trainerThumbnailUrl))
                }
            }

            // The second argument is always the opposite of the first.
            add(NotificationsDiscoveryItem(isNotificationsEnabled, !isNotificationsEnabled))
            add(RecordDemoVideo)
        }

        // partition keeps list order. For example, with [demo open, intro done, notifications
        // open, video open], demo is highlighted and whatsNext is [intro, notifications, video].
        val (incomplete, completed) = items.partition { !it.isCompleted() }

        // State is updated before the gates below, so the checklist is shown even while completion
        // checks are skipped.
        updateState { copy(
            highlightedItem = incomplete.firstOrNull(),
            whatsNextSectionItems = completed + incomplete.drop(1)
        ) }

        when {
            // Completion is not checked until onboarding is completed and the intro and trainer
            // are loaded.
            !appOnboardingPreferences.isOnboardingCompleted.get() -> return
            !state().introAndTrainerLoaded -> return
        }

        debug(tag, "Intro activity and PHS video loaded, checking for item completion")

        val state = state()
        // highlightedItem is null when nothing is incomplete, so listOfNotNull drops it.
        val allItems = state.whatsNextSectionItems + listOfNotNull(state.highlightedItem)
        // all() is true on an empty list, so the isNotEmpty check keeps an empty checklist from
        // counting as completed.
        val allCompleted = allItems.isNotEmpty() && allItems.all(DiscoveryItem::isCompleted)

        if (!completionSent && allCompleted) {
            debug(tag, "All discovery items completed, sending discovery completion")
            // The flag is set before launching, so a later rebuild cannot send the completion
            // again.
            completionSent = true
            // This runs in fireAndForgetScope rather than viewModelScope, so clearing the view
            // model does not cancel it.
            fireAndForgetScope.launch { discoveryTracker() }
        }
    }

    override val uiState: MoveDiscoveryUiState get() {
        return MoveDiscoveryUiState()
    }

    private fun trackDiscoveryDemoSession(prescription: Prescription?) {
        // The event is tracked only for a non-null prescription.
        prescription?.let { analytics.trackEvent("MA_move_demo_session_discovery", HashMap()) }
    }
}
