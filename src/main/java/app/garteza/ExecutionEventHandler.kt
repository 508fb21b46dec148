/*
 * Works as a single function object: the constructor fixes a payload and a kind, and invoke casts
 * both the payload and its own argument according to that kind. Some branches return an updated
 * copy of a UI state. Others run side effects, such as badge updates, a list addition or a
 * callback. Branch 7 queries heart_rate for at most one row. Because payload and kind are vals,
 * each instance always runs the same branch with the same captured value.
 */
package app.garteza

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusManager
import com.talratix.guarda.R
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import kit.delivery.BelreVelResponse
import app.home.data.HomeDataInfo
import belrevel.mapBelreVel
import app.chipper2.EventLogger
import app.move.progress.MoveStreaksDetailViewModel
import pending.actions.PendingAction
import app.screens.WeekPlanUiState
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class ExecutionEventHandler(private val payload: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val animationId = payload as UUID
            val m = p1 as GarteZaUiState
            m.copy(
                animationUiStates = m.animationUiStates.map { pair ->
                    if (pair.animationId == animationId && pair.phase == AnimationPhase.EXIT) {
                        pair.copy(phase = AnimationPhase.NONE)
                    } else pair
                }
            )
        }

        1 -> {
            val activity = payload as DashboardActivity
            // A false argument skips everything below, and the branch just returns Unit.
            if (p1 as Boolean) {
                if (activity.navController != null) {
                    val destinationId = activity.getNavController().b.h()?.d?.e
                    EventLogger.DEBUG_LOGGER.info("Current destination Id: $destinationId")

                    // Chat destinations clear the badge, any other non-null destination turns it
                    // on, and a null id only logs.
                    when (destinationId) {
                        R.id.fragmentSwordChat, R.id.sendBirdChannelNativeFragment -> {
                            EventLogger.DEBUG_LOGGER.error("Current destination is Sendbird or Sword Chat")
                            val viewModel = activity.getViewModel()
                            viewModel.removeChatBadge()
                        }

                        null -> {
                            EventLogger.DEBUG_LOGGER.error("Current destination is null")
                        }

                        else -> {
                            val viewModel = activity.getViewModel()
                            EventLogger.DEBUG_LOGGER.info("DashboardViewModel.addBadgeToChatBottomNavItem() - setting isToShowChatBadge to true")
                            viewModel.badgeVisible.value = true
                        }
                    }
                } else {
                    EventLogger.DEBUG_LOGGER.error("NavController is not initialized yet")
                }
            }
            Unit
        }

        2 -> (payload as MutableFloatState).o(p1 as Float)
        3 -> {
            val handle = payload as androidx.lifecycle.K_2
            val m = p1 as WeekPlanUiState
            // The French locale gives Monday-first weeks with at least four days in the first
            // week. The time zone is copied from the default calendar, so only the week rules
            // differ.
            val local = Calendar.getInstance(Locale.FRANCE).apply { timeZone = Calendar.getInstance().timeZone }
            // apply mutates local in place, so calendarYearDef is the same calendar moved one week
            // ahead. If today is in week 10, the default week is 11.
            val calendarYearDef = local.apply { add(Calendar.WEEK_OF_YEAR, 1) }
            // When handle.a returns null for "week" or "year", that field falls back to the
            // calendar. Each field falls back on its own, so one can come from the handle and the
            // other from the calendar.
            val week = handle.a<Int>("week") ?: calendarYearDef.get(Calendar.WEEK_OF_YEAR)
            // weekYear, not YEAR, keeps the default year consistent with the week number when next
            // week crosses a year boundary.
            val year = handle.a<Int>("year") ?: calendarYearDef.weekYear
            m.copy(week = week, year = year)
        }

        4 -> {
            val callback = payload as (Any?, Any?) -> Unit
            val pending = p1 as PendingAction
            // The pending action's id and type go to the callback's first and second arguments, in
            // that order.
            callback(pending.id, pending.type)
        }

        5 -> {
            val list = payload as MutableList<HomeDataInfo>
            val delivery = p1 as BelreVelResponse
            // The item is added before mapBelreVel runs, so the list already holds it if the
            // mapping throws. The mapping's result is what invoke returns.
            list.add(HomeDataInfo("kit_delivery", priority = 0, viewModelFactory = delivery.viewModelFactory()))
            mapBelreVel(delivery)
        }

        6 -> {
            val viewModel = payload as MoveStreaksDetailViewModel
            val isLoading = p1 as Boolean
            // Reads the current state and writes back a copy, so only isLoadingPreviousMonth
            // changes.
            viewModel.state.value.value =
                viewModel.state.value.value.copy(isLoadingPreviousMonth = isLoading)
            Unit
        }

        7 -> {
            val todayString = payload as String
            // readAt is read as a string, so DESC with limit 1 picks the row whose readAt sorts
            // last as text.
            val sql =
                "SELECT * FROM heart_rate WHERE associated_id=? ORDER BY readAt DESC limit 1"
            val c = (p1 as C5.a_2).Y1(sql)
            try {
                // todayString is paired with position 1, the query's only placeholder, which is
                // associated_id.
                c.Y(1, todayString)
                val _cursorIndexOfReadAt0 = FG.f_2.k(c, "readAt")
                val _cursorIndexOfRead1 = FG.f_2.k(c, "read")
                val _cursorIndexOfSource2 = FG.f_2.k(c, "source")
                val _cursorIndexOfDataSource3 = FG.f_2.k(c, "dataSource")
                val _cursorIndexOfAssociatedId4 = FG.f_2.k(c, "associated_id")
                val _cursorIndexOfUtcOffset5 = FG.f_2.k(c, "utcOffset")

                // Only the first row is read, and an empty result makes the branch return null.
                val _result = if (c.U1()) {
                    val _tmpReadAt: String
                    _tmpReadAt = c.v1(_cursorIndexOfReadAt0)
                    val _tmpRead: Int
                    _tmpRead = c.getLong(_cursorIndexOfRead1).toInt()
                    val _tmpSource: Int
                    _tmpSource = c.getLong(_cursorIndexOfSource2).toInt()
                    val _tmpDataSource: String?
                    if (c.isNull(_cursorIndexOfDataSource3)) {
                        _tmpDataSource = null
                    } else {
                        _tmpDataSource = c.v1(_cursorIndexOfDataSource3)
                    }
                    val _tmpAssociatedId: String?
                    if (c.isNull(_cursorIndexOfAssociatedId4)) {
                        _tmpAssociatedId = null
                    } else {
                        _tmpAssociatedId = c.v1(_cursorIndexOfAssociatedId4)
                    }
                    val _tmpUtcOffset: String?
                    if (c.isNull(_cursorIndexOfUtcOffset5)) {
                        _tmpUtcOffset = null
                    } else {
                        _tmpUtcOffset = c.v1(_cursorIndexOfUtcOffset5)
                    }
                    HeartRateEntity(
                        read = _tmpRead,
                        source = _tmpSource,
                        readAt = _tmpReadAt,
                        dataSource = _tmpDataSource,
                        associatedId = _tmpAssociatedId,
                        utcOffset = _tmpUtcOffset
                    )
                } else {
                    null
                }
                _result
            } finally {
                // The cursor is closed in finally, so it is released whether a row was found, none
                // was, or a read threw.
                c.close()
            }
        }

        else -> {
            val focus = payload as FocusManager
            focus.e(1)
            Unit
        }
    }
}
