/*
 * Runs one of seven callbacks picked by selector. Each callback casts the captured first and
 * second values and the argument p1 to the types it needs. The callbacks cover link registration,
 * video completion, pending-action badges, payer selection, date picking, route registration and a
 * database check. Any selector outside 0 to 5 runs the database check. A selector paired with the
 * wrong captured values fails with a ClassCastException at its first cast.
 */
package app.callbacks2

import activation.journey3.ActivationJourneyViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.sqlite.SQLiteConnection
import badges.BadgeItem
import cbt.CbtIntroRoute
import deeplinks.buildDeepLinkUri
import kotlinx.coroutines.launch
import app.navigation18.ActivityNavigationObserver
import payers.PayerLookup
import payerselection.PayerSelectionState
import payerselection.PayerSelectionViewModel
import pending.PendingActionsResult
import pending.applyFilter
import tasks.TaskFilter
import tracking.EventTracker
import videomodal.VideoModalState
import java.util.Date

class JourneyActionHandler(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {

            0 -> {
                // The callback is appended to scope.callbacks before the LinkDisposable is built,
                // and the returned disposable carries the same scope and callback.
                val scope = first as LinkScope
                @Suppress("UNCHECKED_CAST")
                val callback = second as (Any?) -> Any?
                scope.callbacks.add(callback)
                LinkScope.LinkDisposable(scope, callback)
            }

            1 -> {
                val videoModal = first as VideoModalState
                val viewModel = second as ActivationJourneyViewModel
                val videoId = p1 as String
                // The modal is hidden for every id. Ids other than pt_video and whs_video only
                // close it.
                videoModal.setVisible(false)
                val analytics = viewModel.analytics
                if (videoId == "pt_video") {
                    (analytics.tracker as EventTracker).logEvent("MA_pt_video_completed", "Activation Journey")
                    // onPtVideoCompleted runs in viewModelScope, so this branch returns Unit
                    // before that work finishes, and the work is cancelled if the view model is
                    // cleared.
                    viewModel.viewModelScope.launch { viewModel.onPtVideoCompleted() }
                } else if (videoId == "whs_video") {
                    (analytics.tracker as EventTracker).logEvent("MA_whs_video_completed", "Activation Journey")
                }
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = first as MutableList<Any?>
                val filter = second as TaskFilter
                val result = p1 as PendingActionsResult
                // The badge count is read before applyFilter runs, and the badge goes into the
                // caller's list. The filtered result is what this branch returns.
                items.add(BadgeItem("pending_actions", 0, result.count()))
                result.applyFilter(filter)
            }

            3 -> {
                val lookup = first as PayerLookup
                val viewModel = second as PayerSelectionViewModel
                val current = p1 as PayerSelectionState
                val payers = lookup.payers
                // For a single payer, viewModel.state is updated as a side effect. The returned
                // copy keeps whatever selectedPayer current already had.
                val showPayerList = when {
                    // The list of payers is empty, remain in the current state.
                    payers.isEmpty() -> false
                    // The list of payers has only one element, auto-select the first payer.
                    payers.size == 1 -> {
                        val state = viewModel.state
                        state.value = state.value.copy(selectedPayer = payers[0])
                        false
                    }
                    // The list of payers has multiple elements, move to select a payer.
                    else -> true
                }
                // Every lookup ends loading and takes its member id and group number requirements
                // from the lookup. Fields not named here keep their values from current.
                current.copy(
                    lookup = lookup,
                    isLoading = false,
                    showPayerList = showPayerList,
                    requiresMemberId = lookup.requiresMemberId,
                    requiresGroupNumber = lookup.requiresGroupNumber,
                )
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val selectedDate = first as MutableState<Date>
                @Suppress("UNCHECKED_CAST")
                val confirmed = second as MutableState<Boolean>
                selectedDate.value = p1 as Date
                confirmed.value = true
                Unit
            }

            5 -> {
                val context = first as Context
                val navigationObserver = second as ActivityNavigationObserver
                val builder = p1 as NavGraphBuilder
                // The defaults false and 0 apply whenever the route is reached without these
                // arguments.
                val arguments = listOf(
                    navArgument("isSinglePage") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                    navArgument("initialPage") {
                        type = NavType.IntType
                        defaultValue = 0
                    },
                )
                val deepLinks = listOf(
                    navDeepLink {
                        // The deep-link pattern is built from the context, a string resource id
                        // and the same two argument names used in the route template.
                        uriPattern = buildDeepLinkUri(context, 2131960158, listOf("isSinglePage", "initialPage"))
                    }
                )
                builder.composable("cbt_intro/{isSinglePage}/{initialPage}", arguments, deepLinks) {
                    CbtIntroRoute(navigationObserver)
                }
                Unit
            }

            else -> {
                val activityStatus = first as String
                val mindAreaId = second as String
                val connection = p1 as SQLiteConnection
                val statement =
                    connection.prepare("SELECT COUNT(*) = 0 FROM mind_session WHERE activity_status != ? AND mind_area_id = ?")
                try {
                    statement.bindText(1, activityStatus)
                    statement.bindText(2, mindAreaId)
                    // A step with no row returns false. The finally block closes the statement
                    // even when binding or stepping throws.
                    if (statement.step()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
        }
    }
}
