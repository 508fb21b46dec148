/*
 * Packs two two-argument callbacks into one function object, with the case index set at
 * construction choosing the body. Case 0 tracks a week-day tap with a day-type label and then
 * applies a week-day selection reducer to the move-home view model; the fallback forwards a
 * bottom-sheet id and a list of strings to the edit-profile view model. Both return Unit.
 */
package app.dashboard.callbacks

import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import editprofile.EditProfileViewModel
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl
import movehome.MoveHomeViewModel
import weekday.WeekDaySelectionReducer
import app.domain.activity.WeekDayHelper

class TwoArgFunctionAdapter : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {
    val caseIndex: Int

    // Owner, name and signature of the referenced function depend on the case.
    constructor(
        receiver: Any?,
        caseIndex: Int,
    ) : super(
        2,
        receiver,
        when (caseIndex) {
            1 -> EditProfileViewModel::class.java
            else -> MoveHomeViewModel::class.java
        },
        when (caseIndex) {
            1 -> "onSelectorWheelBottomSheetPreselectedValuesChange"
            else -> "changeSelectedWeekDay"
        },
        when (caseIndex) {
            1 -> "onSelectorWheelBottomSheetPreselectedValuesChange(Lcom/talratix/guarda/domain/bottomsheet/SelectorWheelBottomSheetIds;Ljava/util/List;)V"
            else -> "changeSelectedWeekDay(Lcom/talratix/guarda/domain/WeekDay;Z)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val day = p0 as WeekDay
                val isNavigationDay = p1 as Boolean
                val viewModel = receiver as MoveHomeViewModel
                val analytics = viewModel.analytics
                // The label starts as "previous_day" and is overwritten only on a navigation-day
                // tap for a future day or a day at or after today.
                var dayType = "previous_day"
                if (isNavigationDay) {
                    if (WeekDayHelper.isFutureDay(day)) {
                        dayType = "future_day"
                    } else {
                        // Today's position comes from the device calendar's current day of week; a
                        // non-future day at or after it is labelled "today", e.g. with today at
                        // index 2 a day at index 2 gives "today" and one at index 1 stays
                        // "previous_day".
                        val todayIndex = WeekDayHelper.dayIndex(
                            WeekDayHelper.fromCalendarDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)),
                        )
                        if (WeekDayHelper.dayIndex(day) >= todayIndex) {
                            dayType = "today"
                        }
                    }
                    analytics.tracker.track("MA_tasklist_weekday_tap", properties = mapOf("week_day" to dayType))
                } else {
                    // Card taps never produce "today": the property is either "future_day" or the
                    // default "previous_day".
                    val isFutureDay = WeekDayHelper.isFutureDay(day)
                    val tracker = analytics.tracker
                    val cardDayType = if (isFutureDay) "future_day" else dayType
                    tracker.track("MA_go_to_x_day_card", "Go to X day card", mapOf("day_type" to cardDayType))
                }
                viewModel.updateState(WeekDaySelectionReducer(day, 3))
            }
            else -> (receiver as EditProfileViewModel).onSelectorWheelBottomSheetPreselectedValuesChange(
                p0 as SelectorWheelBottomSheetIds,
                p1 as List<String>,
            )
        }
        return Unit
    }
}
