/*
 * Packs eight unrelated one-argument callbacks into one function class. switchingField picks the
 * branch, first and lastEvent hold the two captured values, and value is the call argument; each
 * branch casts all three to the types it needs, so a mismatched construction fails with
 * ClassCastException at call time. The branches cover discovery item clicks, a reminder state
 * update, regex match span tracking, navigation graph registration, layout measurement, lazy list
 * building, handler cleanup and a DAO read. Most branches return Unit; branch 1 returns a new
 * state and branch 2 returns an empty string.
 */
package app.session.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.analytics6.AnalyticsTracker
import app.cbt.msat.CbtSessionMsatViewModel
import app.cbt.TopBarTitle
import app.collection.RelationMap
import app.common.AppUtils
import app.coroutines.HandlerHolder
import app.discovery.MoveDiscoveryEvents
import app.health.DiscoveryItem
import app.health.EnableNotificationsItem
import app.health.MoveDiscoveryUiState
import app.health.MoveDiscoveryViewModel
import app.health.OnActionableItemClickCoroutine
import app.summary.SummaryBuilder
import app.help.ui.HelpScreenLambda
import app.chipper2.EventLogger
import app.navigation18.ActivityNavigationObserver
import reminders2.ReminderTime
import app.reminder.save.NewReminderUiState
import app.reminder.save.NewReminderViewModel
import app.storage.DbConnection
import app.ui.dimens11.Dimens
import app.textfield.TextFieldValidationState
import app.ui.util.itemSpacer
import app.compose2.NavHostContentBuilder
import app.compose2.NavigationComposable
import app.compose2.ViewModelScreenLambda
import app.compose2.WorkoutScreenLambda
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DispatchFunction(
    val switchingField: Int,
    val first: Any?,
    val lastEvent: Any?,
) : (Any?) -> Any? {

    override fun invoke(
        value: Any?,
    ): Any? = when (switchingField) {


        0 -> {

            val context        = first     as Context
            val viewModel      = lastEvent as MoveDiscoveryViewModel
            val actionableItem = value     as DiscoveryItem

            // The settings screen is opened only for the notifications item, but there is no early
            // return, so the logging, analytics and coroutine below run for every item, this one
            // included.
            if (actionableItem is EnableNotificationsItem) {
                context.startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when the
                        // context is not an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }

            val logger         = viewModel.logger
            logger.debug("Member clicked on actionableItem=$actionableItem")

            val events         = viewModel.moveDiscoveryEvents
            val itemId         = actionableItem.id
            val screenName     = "MA_discovery_screen"
            val screenClass    = "Discovery"
            // An item id of "abc" gives the tap id "abc_tap".
            val tapId          = itemId + "_tap"
            val unselectedIds  = SummaryBuilder.getUnselectedIds(viewModel)
            val othersList     = SummaryBuilder.getSelectedIds(viewModel)
            val uiState        = viewModel.state.value as MoveDiscoveryUiState
            // The order status is null when belreVel is null, and it is passed on to the summary
            // params as null.
            val orderStatus    = uiState.belreVel?.orderStatus
            val allParams      = MoveDiscoveryEvents.buildSummaryParams(tapId, othersList, unselectedIds, orderStatus)
            AnalyticsTracker.logEventWithDefaults(
                firebaseAnalytics = events.analytics,
                screenName        = screenName,
                screenClass       = screenClass,
                allParams         = allParams)

            // The coroutine runs in viewModelScope, so it is cancelled with the view model, and
            // this callback returns without waiting for it.
            viewModel.viewModelScope.launch(block = OnActionableItemClickCoroutine(actionableItem, viewModel))
            Unit
        }

        1 -> {
            val viewModel     = first     as NewReminderViewModel
            val reminderTime  = lastEvent as ReminderTime
            val state         = value     as NewReminderUiState
            val currentState  = viewModel.state.value as NewReminderUiState
            // Only the reminder time comes from the captured value; the reminder itself comes from
            // the view model's current state, and every other field comes from the state passed
            // in.
            state.copy(reminder = currentState.reminder.copy(reminderTime = reminderTime))
        }


        2 -> {
            val start = first     as Ref.IntRef
            val end   = lastEvent as Ref.IntRef
            val match = value     as MatchResult

            // -1 marks that no match has been seen yet, so start keeps the first match's start
            // while end moves on with each match. Matches at 2..4 and then 10..12 leave start = 2
            // and end = 13, because range.last is inclusive.
            if (start.element == -1) start.element = match.range.first
            end.element = match.range.last + 1

            ""
        }

        3 -> {
            val context            = first     as Context
            val navigationObserver = lastEvent as ActivityNavigationObserver
            val navGraphBuilder    = value     as NavGraphBuilder

            // Registers four destinations on the graph being built. Each content lambda receives
            // the shared navigation observer.
            navGraphBuilder.composable(
                route     = "workout_preparation/{workout_info_id}",
                arguments = listOf(
                    navArgument("workout_info_id") {
                        type = NavType.StringType
                        nullable = true
                    }
                ),
                deepLinks = listOf(
                    navDeepLink {
                        // The deep link pattern is built from the context, a resource id and the
                        // argument name, so it matches the route's single placeholder.
                        uriPattern = AppUtils.buildRouteTemplate(context, 2131960281, listOf("workout_info_id"))
                    }
                ),
                content   = NavigationComposable(navigationObserver, 0)
            )


            navGraphBuilder.composable(
                route     = "whiteboard_workout/{whiteboard_info_id}/{whiteboard_info_group}/{whiteboard_info_session_type}",
                arguments = listOf(
                    navArgument("whiteboard_info_id") { type = NavType.StringType }
                ),
                content   = WorkoutScreenLambda(navigationObserver, 0)
            )


            navGraphBuilder.composable(
                route     = "class_workout/{class_info_id}",
                arguments = listOf(
                    navArgument("class_info_id") { type = NavType.StringType }
                ),
                content   = ViewModelScreenLambda(navigationObserver)
            )

            // This route declares no argument list.
            navGraphBuilder.composable(
                route   = "workout_complete/{workout_complete_id}/{workout_complete_session_group}/{workout_complete_session_type}",
                content = NavHostContentBuilder(navigationObserver)
            )
            Unit
        }

        4 -> {
            val offsetY           = first     as MutableFloatState
            val height            = lastEvent as MutableIntState
            val layoutCoordinates = value     as LayoutCoordinates
            // Stores the y of the point z0 returns for Offset.Zero. Writing these states
            // recomposes whatever reads them after every layout pass.
            offsetY.floatValue = layoutCoordinates.z0(Offset.Zero).y
            height.intValue = layoutCoordinates.size.height
            Unit
        }


        5 -> {
            val viewModel       = first     as CbtSessionMsatViewModel
            val validationState = lastEvent as TextFieldValidationState
            val lazyListScope   = value     as LazyListScope
            // Items are added in display order: top spacer, title, section spacer, help content.
            lazyListScope.itemSpacer(Dimens.listTopSpacing)
            lazyListScope.item(content = TopBarTitle(viewModel, validationState))
            lazyListScope.itemSpacer(Dimens.sectionSpacing)
            lazyListScope.item(content = HelpScreenLambda(viewModel, 2))
            Unit
        }



        6 -> {

            val handlerHolder = first     as HandlerHolder
            val callback      = lastEvent as Runnable
            // Removes only pending posts of this exact Runnable; if none are queued, this does
            // nothing.
            handlerHolder.handler.removeCallbacks(callback)
            Unit
        }


        else -> {
            // Any switchingField outside 0–6, negative values included, ends here.
            val dao        = first     as MoveWorkoutDaoImpl
            val connection = lastEvent as DbConnection
            val tmpMap     = value     as RelationMap
            dao.readTransactionField(connection, tmpMap)
            Unit
        }
    }
}
