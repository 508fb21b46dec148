/*
 * Decides whether an activities or steps goal celebration should appear now and builds its
 * CelebrationData. Each path first compares the current French date with last-shown timestamps
 * kept in member preferences, then inspects the prescription's day plans. It picks a
 * CelebrationType2 variant and hands it to CelebrationMapper. The activities path loads the week
 * overview itself and records the shown timestamp before returning. The steps path works on the
 * prescription passed in by the caller.
 */
package move.prescription.weekoverview

import app.ext.awaitFirstResult
import app.booking.slot.currentFrenchDate
import app.booking.slot.frenchCalendar
import app.booking.slot.isSameWeek
import app.booking.slot.isSameWeekAndDay
import app.booking.slot.isDateAfter
import app.domain.activity.WeekDayHelper
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.move.celebration.ActivitiesDays
import app.move.celebration.CelebrationData
import app.move.celebration.CelebrationType2
import app.move.celebration.CelebrationType2.ActivityCelebration
import app.move.celebration.CelebrationType2.StepsCelebration
import app.onboarding.ui.unboxInt
import app.mind.session.WeatherDisplay
import app.schedule.support.WeekDayPlanDayComparator
import app.schedule.support.WeekDayPlanDateComparator
import app.schedule.support.findDayEntry
import com.talratix.guarda.common.result.Result
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.move.common.celebration.CelebrationType
import app.schedule.Prescription
import app.schedule.WeekOverview
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GetCelebrationByTypeUseCase(
    private val repository: WeatherDisplay,
    private val appSharedPreferences: AppSharedPreferences,
) {

    /**
     * Any CelebrationType other than ACTIVITIES and STEPS yields null, and the prescription
     * argument is read only on the STEPS path.
     */
    suspend fun getCelebrationData(celebrationType: CelebrationType, prescription: Prescription?): CelebrationData? {
        return when (celebrationType) {
            CelebrationType.ACTIVITIES -> getActivitiesCelebrationData()
            CelebrationType.STEPS -> getStepsCelebrationData(prescription)
            else -> null
        }
    }

    private suspend fun getActivitiesCelebrationData(): CelebrationData? {
        val currentDate = currentFrenchDate()
        // The two checks are joined by or, so a week celebration already stored for this week also
        // suppresses day celebrations for the rest of that week.
        if (isSameWeek(currentDate, Date(appSharedPreferences.lastActivitiesGoalCelebrationWeek)) ||
            isSameWeekAndDay(currentDate, Date(appSharedPreferences.lastActivitiesGoalCelebrationDay))) {
            return null // return early if we already showed the celebration for that week / day
        }
        // Only the first result of the flow is awaited, and anything other than a Success holding
        // a WeekOverview returns null before any timestamp is written.
        val weekOverview: WeekOverview = (repository.getWeekOverview().awaitFirstResult() as? Result.Success<*>)?.data as? WeekOverview ?: return null
        val weekPrescription: Prescription? = weekOverview.prescription
        // French locale rules with the device's own time zone decide which WeekDay today is.
        val calendar = Calendar.getInstance(Locale.FRANCE)
        calendar.timeZone = Calendar.getInstance().timeZone
        val weekDay: WeekDay = WeekDayHelper.toWeekDay(calendar.get(Calendar.DAY_OF_WEEK))
        val currentDayPlan = weekPrescription?.findDayEntry(weekDay)
        val todayPlan = weekPrescription?.findDayEntry(weekDay)
        // This is null when there is no prescription. If no day has a plan, all() on the empty
        // list returns true, so the week counts as completed.
        val isWeekPlanCompleted = weekPrescription?.weekDefinition?.mapNotNull { it.dayPlan }?.all { dayPlan ->
            dayPlan.activities.isEmpty() || dayPlan.activities.all { it.isComplete }
        }
        // Week completion is checked first, so a finished week wins over any day celebration.
        val celebrationType: CelebrationType2? = when {
            isWeekPlanCompleted == true -> {
                ActivityCelebration.ActivityWeek
            }
            ActivitiesDays.isDayActive(todayPlan) -> {
                when {
                    // On Monday no streak is computed, because the Monday variant carries no
                    // count.
                    weekDay == WeekDay.MONDAY -> ActivityCelebration.ActivityMonday
                    else -> ActivityCelebration.ActivityDay((weekPrescription?.weekDefinition?.filter {
                        // This counts consecutive active days up to today: the fold adds one per
                        // active day and resets to zero on an inactive one. For example, Mon
                        // active, Tue inactive, Wed active and Thu active (today) gives 1, 0, 1,
                        // 2, so the streak is 2.
                        it.dayPlan != null && it.weekDay <= weekDay
                    }?.sortedWith(WeekDayPlanDayComparator())?.fold(0) { accumulator, weekDayPlan ->
                        if (ActivitiesDays.isDayActive(weekDayPlan.dayPlan)) accumulator + 1 else 0
                    }).unboxInt())
                }
            }
            else -> null
        }
        // The stored timestamp is what the early check reads next time, so the week variant writes
        // the week key and the day variants write the day key.
        if (celebrationType != null) {
            if (celebrationType is ActivityCelebration.ActivityWeek) {
                appSharedPreferences.lastActivitiesGoalCelebrationWeek = currentDate.time
            } else {
                appSharedPreferences.lastActivitiesGoalCelebrationDay = currentDate.time
            }
            // A missing prescription gives an empty uuid, and percentage comes from today's active
            // time.
            return CelebrationMapper.toCelebration(
                c = celebrationType,
                prescriptionUuid = weekPrescription?.uuid ?: "",
                currentDay = weekDay,
                percentage = currentDayPlan?.toActiveTime()?.percentage()
            )
        }
        return null
    }

    /**
     * Today's WeekDay comes from frenchCalendar, and a null prescription or a steps celebration
     * already stored for today gives null.
     */
    private fun getStepsCelebrationData(prescription: Prescription?): CelebrationData? {
        val today = WeekDayHelper.toWeekDay(frenchCalendar().get(Calendar.DAY_OF_WEEK))
        val currentDate = currentFrenchDate()
        if (prescription == null ||
            isSameWeekAndDay(currentDate, Date(appSharedPreferences.lastStepsGoalCelebrationDay))) {
            return null
        }
        val todayPlan = prescription.findDayEntry(today)
        val currentDayPlan = prescription.findDayEntry(today)

        // A celebration is built only when today's achieved value reaches
        // ActivitiesDays.stepTarget for today's plan.
        return if (currentDayPlan != null && currentDayPlan.toActiveTime().achieved >= ActivitiesDays.stepTarget(currentDayPlan)) {
            val todayStepGoal = ActivitiesDays.stepTarget(currentDayPlan)
            // This is true when no other day of the week, before or after today, has achieved
            // reach its own active-time goal. That goal is compared here instead of stepTarget.
            val isFirstTimeThisWeek = !prescription.weekDefinition.filter { it.weekDay != today }.any { wdp ->
                    wdp.dayPlan?.toActiveTime()?.let {
                        it.achieved >= it.goal
                    } == true
                }

            // Days are ordered by date and those after the current date are dropped, then
            // consecutive days meeting the step target are counted. A missed day or a day without
            // a plan resets the count to zero.
            val streakCount = prescription.weekDefinition.sortedWith(WeekDayPlanDateComparator()).filter {
                !isDateAfter(it.date, currentDate)
            }.fold(0) { acc, weekDayPlan ->
                val dayPlan =  weekDayPlan.dayPlan

                if (dayPlan != null && dayPlan.toActiveTime().achieved >= ActivitiesDays.stepTarget(dayPlan))
                    acc + 1
                else
                    0
            }
            // First-time-this-week wins over a streak. For example, Wed and Thu met with Tue
            // missed gives a streak of 2, which is StepsStreak, while a streak of 1 after an
            // earlier met day gives StepsDay.
            val celebrationType2 = when {
                isFirstTimeThisWeek -> StepsCelebration.StepsFirstDayOfWeek(todayStepGoal)
                streakCount in CelebrationMapper.weekRange -> StepsCelebration.StepsStreak(todayStepGoal, streakCount)
                else -> StepsCelebration.StepsDay(todayStepGoal)
            }
            // Unlike the activities path, percentage here is taken from the activity counts of
            // today's plan.
            CelebrationMapper.toCelebration(celebrationType2, prescription.uuid, today, todayPlan?.getActivityCounts()?.percentage())
        } else null
    }
}
