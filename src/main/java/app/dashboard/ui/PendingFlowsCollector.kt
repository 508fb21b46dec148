/*
 * Launches four coroutines in the given scope and returns without waiting for them. They replay
 * pending navigation directions, derive and handle the current pending operation from preference,
 * repository and session flows, and mirror the on-call bubbles flag into the chat badge. The
 * fourth collects unread messages if a chat message is pending.
 */
package app.dashboard.ui

import app.dashboard.ui.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class PendingFlowsCollector(private val viewModel: DashboardViewModel) {
    suspend fun collect(scope: CoroutineScope) {
        // Collector 1
        scope.launch {
            // distinctUntilChanged skips a repeated direction, and collectLatest cancels a
            // navigation still running when a new one arrives.
            viewModel.pendingNavigation.appPreferences.pendingDirection
                .distinctUntilChanged()
                .collectLatest(viewModel::navigateTo)
        }

        // Collector 2
        scope.launch {
            // Set as soon as this coroutine starts, before any flow is built or collected.
            viewModel.appPreferences.pendingFlowsCollected = true

            val useCase = viewModel.getPendingOperationsUseCase
            val printing = useCase.printingPreferences
            val printingFlags = combine(
                printing.homeworksNeedPrinting.asFlow(),
                printing.notificationsNeedPrinting.asFlow(),
                printing.reportsNeedPrinting.asFlow(),
                useCase::anyNeedsPrinting
            )

            val memberUnitState = useCase.memberRepository.memberStore.memberUnit.asFlow()
                .map(useCase::parseMemberUnit)
                .map(useCase::hasMemberUnit)

            val preferences = useCase.appPreferences
            // The ten sources reach toPendingOperations together. Nothing emits until each has
            // emitted once, and after that any one emitting recomputes the result.
            val pendingFlags = combine(
                memberUnitState,
                preferences.pendingAssessment,
                printingFlags,
                preferences.pendingSurvey,
                preferences.pendingConsent,
                preferences.pendingRenravo,
                preferences.pendingPairing,
                preferences.pendingUpdate,
                useCase.syncRepository.pendingUploads.asFlow(),
                useCase.sessionMonitor.sessionState
            ) { values -> useCase.toPendingOperations(values) }

            // onStart emits an initial state before the combined flows produce anything, and
            // distinctUntilChanged keeps an unchanged operation from being handled twice.
            combine(pendingFlags, preferences.isConnected, useCase::withConnectivity)
                .mapLatest(useCase::resolvePendingOperation)
                .onStart { useCase.emitInitialState(this) }
                .distinctUntilChanged()
                .collectLatest { viewModel.handlePendingOperation(it) }
        }

        // Collector 3
        scope.launch {
            viewModel.appPreferences.isToShowOnCallMessagesBubbles
                .distinctUntilChanged()
                .collectLatest { OnCallBubblesCollector(viewModel).collect(it) }
        }

        // Collector 4
        scope.launch {
            // Checked once at launch, so a message that becomes pending later does not start this
            // collection.
            if (viewModel.appPreferences.hasChatMessagePending) {
                viewModel.unreadMessagesCollector.collect(viewModel)
            }
        }
    }
}
