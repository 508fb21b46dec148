/*
 * Holds the state of the move discovery screen and keeps its list of discovery items up to date.
 * At creation it copies the member's first name from preferences, then starts three coroutines:
 * one fetches the trainer once, one reloads the week's prescription on each actionEvents emission,
 * and one runs BelreVelLoader. Both the trainer and prescription loaders finish by calling
 * updateActionableItems. That method splits the items into one highlighted item and a what's-next
 * list. Once onboarding is completed, both parts are loaded and every item is complete, it starts
 * the completion call on fireAndForgetScope, guarded by completionSent.
 */
package app.health

import account.memberinfo.MemberInfoUseCase
import account.usecase.UserAuthenticatedUseCase
import activity.toWeekOverview
import androidx.lifecycle.viewModelScope
import api.ApiResult
import app.analytics6.AnalyticsTracker
import app.enrollment.ServiceCodeSource
import app.navigation12.BaseStateViewModel
import app.result.Result2
import app.trainer.network.TrainerApi
import app.trainer.response.TrainerResponse
import app.wearable.setup.WearableSetupNavigation
import com.talratix.guarda.domain.inappmessage.Action
import usecases4.GetMoveHomeSectionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import meldavel.mapToWeekProgress
import move.discovery.SendDiscoveryCompletionUseCase
import move.home.prescription.MoveWeekOverviewService
import notifications.NotificationStatus
import app.preferences2.MemberPreferences
import app.preferences2.MovePreferences
import app.preferences2.OnboardingPreferences
import retrofit2.Response

class MoveDiscoveryViewModel internal constructor(
    private val notificationPermissions: NotificationStatus,
    private val appSharedPreferences: MemberPreferences,
    private val appOnboardingPreferences: OnboardingPreferences,
    internal val movePreference: MovePreferences,
    internal val moveDiscoveryEvents: AnalyticsTracker,
    private val trainerSource: ServiceCodeSource,
    internal val appFeatures: MemberInfoUseCase,
    internal val moveHomeSectionsRepository: GetMoveHomeSectionsUseCase,
    internal val demoSessionProvider: WearableSetupNavigation,
    private val userAuthenticatedUseCase: UserAuthenticatedUseCase,
    private val prescriptionRepository: MoveWeekOverviewService,
    private val fireAndForgetScope: CoroutineScope,
    internal val sendDiscoveryCompletionUseCase: SendDiscoveryCompletionUseCase,
) : BaseStateViewModel<MoveDiscoveryUiState>() {
    /**
     * Limits the completion call to at most one launch per view model. It is set before the
     * launch, so a failing completion call does not clear it.
     */
    internal var completionSent = false
    /**
     * With replay = 1 the latest event is kept and handed to a collector that subscribes later, so
     * an emit made before the collector in init starts still triggers a prescription load.
     */
    internal val actionEvents = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(replay = 1)

    init {
        updateState {
            copy(memberName = appSharedPreferences.memberFirstName)
        }

        // collect does not return while viewModelScope is active, and events are handled one after
        // another, so a slow load delays the next one.
        viewModelScope.launch {
            // Re-load the prescription's intro activity on every action event
            actionEvents.collect {
                LoadPrescriptionState(this@MoveDiscoveryViewModel).invoke()
            }
        }

        // This runs only once, so the trainer is fetched at creation and not again on later
        // refreshes.
        viewModelScope.launch {
            // Refresh the items once the trainer is loaded
            HandleDiscoveryEvent(this@MoveDiscoveryViewModel).invoke()
        }

        viewModelScope.launch {
            BelreVelLoader(this@MoveDiscoveryViewModel).invoke()
        }
    }

    /**
     * This launches and returns at once, while onCreate and onResume suspend on the caller's
     * coroutine.
     */
    fun onRefresh() {
        viewModelScope.launch { onRefreshCoroutine() }
    }

    suspend fun onCreate() = onCreateCoroutine()

    suspend fun onResume() = onResumeCoroutine()

    fun onActionableItemClick(item: DiscoveryItem) {
        viewModelScope.launch { onActionableItemClickCoroutine(item) }
    }

    fun onTrainerVideoDismiss() {
        viewModelScope.launch { onTrainerVideoDismissCoroutine() }
    }

    fun onInAppMessageButtonClick(action: Action) {
        // The in-app message's own actions (OnInAppMessageButtonClickCoroutine) need the message
        // action handler of another version; the dialog closes.
        updateState { copy(inAppMessage = null) }
    }

    /** The member's data refreshed, as after the login. */
    internal suspend fun fetchUserAuthenticatedUseCase() {
        userAuthenticatedUseCase.execute()
    }

    private class HandleDiscoveryEvent(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke() {
            val source = viewModel.trainerSource
            @Suppress("UNCHECKED_CAST")
            val result = source.apiCall { (source.source as TrainerApi).fetchTrainer() as Response<Any> }
            // as? turns any non-Success result into a null trainer. The name is then kept, while
            // the thumbnail and hype video become null, so the trainer intro item is left out.
            // trainerLoaded is still set, so a failed fetch also counts as loaded.
            val trainer = (result as? ApiResult.Success)?.value as TrainerResponse?
            viewModel.updateState {
                copy(
                    trainerName = trainer?.firstName ?: trainerName,
                    trainerThumbnailUrl = trainer?.moveConfiguration?.phs1x1Photo ?: trainer?.photo,
                    trainerHypeVideoUrl = trainer?.moveConfiguration?.videoUrlTrainerHype,
                    trainerLoaded = true,
                )
            }
            viewModel.updateActionableItems()
        }
    }

    private class LoadPrescriptionState(
        private val viewModel: MoveDiscoveryViewModel,
    ) {
        suspend operator fun invoke() {
            // prescriptionRepository is called through its invoke operator. A Success with a null
            // value leaves prescription unchanged.
            val overview = viewModel.prescriptionRepository()
            // Non-success results change nothing here but mark the intro activity as loaded. The week's
            // session results mark the activities they performed complete.
            if (overview is ApiResult.Success) {
                overview.value?.let { viewModel.updateState { copy(prescription = mapToWeekProgress(toWeekOverview(it)).data.prescription) } }
            }
            if (viewModel.state.value.prescriptionSummary == null) {
                // This only logs. The rebuild below still runs and just leaves out the intro
                // activity item.
                viewModel.logger.warn("No demo session found in prescription=${viewModel.state.value.prescription?.uuid}")
            }
            // This is set whatever the fetch returned, so the prescription side counts as loaded
            // after the first attempt.
            viewModel.updateState { copy(introActivityLoaded = true) }
            viewModel.updateActionableItems()
        }
    }

    internal suspend fun updateActionableItems() {
        logger.debug("Updating actionable items")

        // Both values are read again on every rebuild, so a watched video or a changed
        // notification setting is picked up the next time a loader calls this method.
        val isTrainerIntroWatched = movePreference.discoveryPhsVideoSeen.get()
        val isNotificationsEnabled = notificationPermissions.notificationsEnabled()
        // The order here decides which incomplete item is highlighted: intro activity, trainer
        // intro, notifications, then onboarding.
        val items = buildList<DiscoveryItem> {
            state.value.prescriptionSummary?.let { demoSession ->
                add(IntroActivityItem(state.value.hasCompletedItem, imageUrl = demoSession.thumbnailUrl, moveActivity = demoSession))
            }

            // Add the trainer intro only when there is a hype video to show
            state.value.let {
                if (!it.trainerHypeVideoUrl.isNullOrEmpty()) {
                    add(MeetYourPhsItem(isTrainerIntroWatched, imageUrl = it.trainerThumbnailUrl))
                }
            }

            add(EnableNotificationsItem(isNotificationsEnabled, !isNotificationsEnabled))
            // OnboardingFlow is added unconditionally, so the list is never empty and the
            // isNotEmpty check below always passes for lists built here.
            add(OnboardingFlow)
        }

        // partition keeps list order. For example, with [demo open, intro done, notifications
        // open, onboarding done], demo is highlighted and whatsNext is [intro, onboarding, notifications].
        val (incomplete, completed) = items.partition { !it.isCompleted }

        // When every item is complete, highlightedItem becomes null and whatsNextSectionItems
        // holds all items in their original order.
        updateState { copy(
            highlightedItem = incomplete.firstOrNull(),
            whatsNextSectionItems = completed + incomplete.drop(1)
        ) }

        when {
            // Returning here keeps the rebuilt lists already written to state and only skips the
            // completion check.
            !appOnboardingPreferences.isOnboardingCompleted.get() -> return
            !state.value.introAndTrainerLoaded -> return
        }

        logger.debug("Intro activity and PHS video loaded, checking for item completion")

        val state = state.value
        // The full set is read back from the state just written. The highlighted item is joined in
        // only when present.
        val allItems = state.whatsNextSectionItems + listOfNotNull(state.highlightedItem)
        val allCompleted = allItems.isNotEmpty() && allItems.all(DiscoveryItem::isCompleted)

        // For example, with all four items complete, onboarding done and both parts loaded, the
        // first call sets the flag and launches the completion call. Every later call skips it.
        if (!completionSent && allCompleted) {
            logger.debug("All discovery items completed, sending discovery completion")
            completionSent = true
            fireAndForgetScope.launch { processItemCompletionCoroutine() }
        }
    }

    /**
     * The highlighted item is left out here, because updateActionableItems only ever highlights an
     * incomplete item.
     */
    internal fun getSelectedIds(): List<String> =
        state.value.whatsNextSectionItems.filter { it.isCompleted }.map { it.id }

    /**
     * This collects the ids of incomplete items, including the highlighted one, taken from the
     * what's-next list and the highlighted item in state.
     */
    internal fun getUnselectedIds(): List<String> =
        (state.value.whatsNextSectionItems + listOfNotNull(state.value.highlightedItem)).filter { !it.isCompleted }.map { it.id }

    /**
     * Each read builds a new default MoveDiscoveryUiState, independent of the values held in
     * state.
     */
    override val uiState: MoveDiscoveryUiState get() {
        return MoveDiscoveryUiState()
    }
}
