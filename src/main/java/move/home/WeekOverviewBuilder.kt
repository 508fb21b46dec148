/*
 * Builds one (week day, stars) pair for each day of the prescription's week definition and pushes
 * the list into view model state. A missing overview, prescription or week definition gives an
 * empty list.
 */
package move.home

import app.onboarding.ui.AppUtils
import app.schedule.WeekOverview
import com.talratix.guarda.domain.WeekDay

class WeekOverviewBuilder(private val receiver: MoveHomeViewModel) {
    suspend operator fun invoke(weekOverview: WeekOverview?) {
        val weekDefinition = weekOverview?.prescription?.weekDefinition
        val result: List<Pair<WeekDay?, Int>> =
            if (weekDefinition != null) {
                val result2: ArrayList<Pair<WeekDay?, Int>> = ArrayList<Pair<WeekDay?, Int>>()
                // Pairs keep the order of the week definition, and each entry gives exactly one
                // pair, even when its week day is null.
                for (element in weekDefinition) {
                    // Stars of completed planned activities plus stars of unplanned activities
                    val dayPlanToStars =
                        AppUtils.sum(
                            element.dayPlan?.activities
                                ?.filter { it.isComplete }
                                ?.sumOf { AppUtils.sum(it.stars?.achieved) },
                        ) +
                                AppUtils.sum(
                                    element.dayPlan?.unplannedActivities
                                        ?.sumOf { AppUtils.sum(it.stars?.achieved) },
                                )
                    // Incomplete planned activities are filtered out, but unplanned activities
                    // count whether or not they are complete.
                    result2.add(Pair<WeekDay?, Int>(element.weekDay, dayPlanToStars))
                }
                result2
            } else {
                // This null falls through to emptyList, so state is still updated, just with an
                // empty list.
                null
            } ?: emptyList()

        receiver.updateState(MoveHomeValueUpdateFunction(result, 0))
    }
}
