/*
 * Dispatches on classId to one of ten numbered callbacks or a default, casting the captured object
 * and the argument to the types that branch expects. Some branches return a copied state
 * (MoveHomeUiState, ChatUiState, WorkoutKickOffUiState). Some perform an action and return Unit.
 * One fills a lazy list, one tracks whether an enabled scrollable node has been seen, and one
 * returns a story id. A classId that does not match the captured type fails with
 * ClassCastException.
 */
package move.home

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import app.badges3.Badge
import app.dashboard.sections.GetHomeDashboardUseCase
import app.effects2.PhoenixStoryUiState
import app.home.viewmodel.HomeViewModel
import app.ui.nav2.ComposeLambda
import app.workout.kickoff.WorkoutKickOffItems
import app.workout.kickoff.WorkoutKickOffUiState
import app.workout.kickoff.WorkoutKickOffViewModel
import chat.ui.ChatUiState
import focus.KeyboardFocusController
import kickoff.UnlockKitCardConfig
import kotlin.jvm.internal.Ref
import notifications5.NotificationsComposables
import notifications.list.NotificationsListLambdas
import notifications5.NotificationsUiState
import usecases4.GetMoveHomeSectionsUseCase

// Several lambda bodies share this class; classId selects which one runs.
class HomeLambda(val captured: Any?, val classId: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return when (classId) {
            0 -> {
                // Replaces only unlockKitCardConfig and keeps every other field of the home state.
                val unlockKitCardConfig = captured as UnlockKitCardConfig
                val uiState = state as MoveHomeUiState
                uiState.copy(unlockKitCardConfig = unlockKitCardConfig)
            }
            1 -> {
                val list = captured as List<*>
                val chatUiState = state as ChatUiState
                // An empty list clears suggestions to null instead of storing an empty list.
                chatUiState.copy(suggestions = if (list.isEmpty()) null else list)
            }
            2 -> {
                val focusController = captured as KeyboardFocusController
                focusController.clearFocus(false)
                Unit
            }
            3 -> {
                (captured as GetHomeDashboardUseCase).logHomeEvent(state as Int, "12")
                Unit
            }
            4 -> {
                (captured as HomeViewModel).handleBadge(state as Badge)
                Unit
            }
            5 -> {
                val notificationsState = captured as NotificationsUiState
                val lazyColumn = state as LazyListScope
                val notifications = notificationsState.notifications
                // When notifications is null, no groups are added, but the loading footer can
                // still be appended below.
                if (notifications != null) {
                    for (notificationGroup in notifications) {
                        // Each group adds one header item built from the group, followed by one
                        // item per notification in that group.
                        val dateHeader = ComposeLambda(notificationGroup, 2)
                        lazyColumn.item(content = composableLambdaInstance(-1193544214, true, dateHeader))
                        val groupNotifications = notificationGroup.notifications
                        val size = groupNotifications.size
                        val notificationItemsLambda = NotificationsListLambdas.NotificationItemsLambda(groupNotifications)
                        val notificationGroupLambda =
                            NotificationsListLambdas.NotificationGroupLambda(groupNotifications, notificationGroup)
                        // The key is null, so items are keyed by index. NotificationItemsLambda
                        // fills the content-type slot, and NotificationGroupLambda draws each
                        // item.
                        lazyColumn.items(
                            size,
                            null,
                            notificationItemsLambda,
                            composableLambdaInstance(2039820996, true, notificationGroupLambda),
                        )
                    }
                }
                // The footer goes after all groups and is added only while the next page is
                // loading.
                if (notificationsState.isLoadingNextPage) {
                    lazyColumn.item(content = NotificationsComposables.footerItemLambda)
                }
                Unit
            }
            6 -> {
                // Once element becomes true, it stays true. For example, the first enabled node
                // sets it and returns false, and every later call returns false without reading
                // the node.
                val stableCheck = captured as Ref.BooleanRef
                val containsScrollable = if (!stableCheck.element) {
                    (state as ScrollableContainerNode).enabled
                } else {
                    true
                }
                stableCheck.element = containsScrollable
                // Returns true only while no enabled scrollable node has been seen.
                !containsScrollable
            }
            7 -> {
                (captured as GetMoveHomeSectionsUseCase).reportError(state as Int, "04")
                Unit
            }
            8 -> {
                val viewModel = captured as WorkoutKickOffViewModel
                val kickOffState = state as WorkoutKickOffUiState
                val workout = viewModel.workout
                val activityId = workout.activityName
                val isDemo = workout.isDemo
                // Demo workouts get standardItems and one pair of string resources, while other
                // workouts get alternateItems and the other pair.
                val items = if (isDemo) WorkoutKickOffItems.standardItems else WorkoutKickOffItems.alternateItems
                val header = if (isDemo) 2131964804 else 2131964809
                val positiveText = if (isDemo) 2131964798 else 2131964808
                // Only step and stepCount are carried over from the incoming state; everything
                // else is rebuilt from the view model's workout.
                val step = kickOffState.step
                val stepCount = kickOffState.stepCount
                WorkoutKickOffUiState(items, activityId, isDemo, step, stepCount, header, positiveText)
            }
            9 -> {
                val storyState = captured as PhoenixStoryUiState
                val index = state as Int
                // Returns the id of the story at the given index; an index outside the list
                // throws.
                storyState.stories[index].id
            }
            else -> {
                // Every classId other than 0 to 9 lands here, so the captured value must be a
                // Placeable.
                val placeable = captured as Placeable
                Placeable.PlacementScope.D(state as Placeable.PlacementScope, placeable, 0, 0)
                Unit
            }
        }
    }
}
