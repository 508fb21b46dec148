/*
 * Turns each list of locally stored step records into a week overview result. On collect, the flow
 * hands its upstream a LocalStepsMappingCollector bound to the downstream collector and the base
 * WeekOverview. For every upstream list, the collector rewrites the prescription's week-day
 * definitions with step counts from that list and emits one Result2.Success.
 */
package move.prescription.weekoverview

import app.booking.slot.DateUtils2
import app.domain.activity.WeekDayHelper
import app.onboarding.ui.AppUtils
import app.result.Result2
import app.schedule.StepCount
import app.schedule.WeekOverview
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocalStepsMappingFlow(
    private val upstream: Flow<List<StepEntity>>,
    private val useCase: ProcessWeekOverviewUseCase,
    private val weekOverview: WeekOverview,
) : Flow<Result2<WeekOverview>> {

    private class LocalStepsMappingCollector(
        private val collector: FlowCollector<Result2<WeekOverview>>,
        private val useCase: ProcessWeekOverviewUseCase,
        private val weekOverview: WeekOverview,
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Unchecked cast, backed only by the upstream being declared as a flow of StepEntity
            // lists.
            val collectedSteps = value as List<StepEntity>
            val prescription = weekOverview.prescription
            val prescriptionWeekDaysDefinitions = prescription?.weekDefinition
            val mappedWeekDaysDefinitions = prescriptionWeekDaysDefinitions?.let { weekDayDefinition ->
                weekDayDefinition.map {
                    // Pick the locally stored steps whose date falls on this week day
                    val collectedStep = collectedSteps.find { collectedStep ->
                        val date = DateUtils2.parseLocalDate(collectedStep.date, "yyyy-MM-dd")
                        // Only DAY_OF_WEEK is read from this calendar, and that value does not
                        // depend on the locale's first day of week.
                        val calendar = Calendar.getInstance(Locale.FRANCE).also { calendar ->
                            calendar.timeZone = Calendar.getInstance().timeZone
                            calendar.time = date!!
                        }
                        calendar.get(Calendar.DAY_OF_WEEK) == WeekDayHelper.toCalendarDay(it.weekDay)
                    }
                    val steps = AppUtils.orZero(collectedStep?.steps)
                    val dayPlan = it.dayPlan
                    // The day's goal is kept and the stored count becomes the actual value: goal
                    // 8000 with 5000 stored steps gives StepCount(8000, 5000). The zero fallback
                    // is never stored, because without a day plan the copy below leaves dayPlan
                    // null.
                    val stepCount = if (dayPlan != null) StepCount(dayPlan.stepCount.goal, steps) else StepCount(0, 0)
                    it.copy(dayPlan = dayPlan?.copy(stepCount = stepCount))
                }
            }
            // With no prescription the emitted overview has a null prescription. With no week
            // definition the list becomes empty.
            val mappedPrescription = prescription?.copy(weekDefinition = mappedWeekDaysDefinitions.orEmpty())
            collector.emit(Result2.Success(WeekOverview(mappedPrescription)))
        }
    }

    override suspend fun collect(collector: FlowCollector<Result2<WeekOverview>>) {
        upstream.collect(LocalStepsMappingCollector(collector, useCase, weekOverview))
    }
}
