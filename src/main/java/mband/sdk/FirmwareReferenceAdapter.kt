/*
 * Dispatches on kind: kind 0 treats the receiver as MBandSDK and passes a FirmwareUpdateCoroutine
 * for the UpgradeRequest to S_2.f. Any other kind treats the receiver as a WeekPlanViewModel and
 * updates it from a WeekOverview.
 */
package mband.sdk

import app.schedule.WeekOverview
import app.screens.WeekOverviewUpdater
import app.screens.WeekPlanViewModel
import work.unfinished.S_2

internal class FirmwareReferenceAdapter(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val request = p0 as UpgradeRequest
                val sdk = receiver as MBandSDK
                S_2.f(
                    FirmwareUpdateCoroutine(sdk, request),
                )
            }

            else -> {
                // Week entries without a dayPlan are dropped, and a null overview or prescription
                // gives empty lists and a total of 0; day plans of 3000 and 5000 steps give 8000.
                val overview = p0 as WeekOverview?
                val weekPlans =
                    overview?.prescription?.weekDefinition
                        ?.filter { it.dayPlan != null }
                        .orEmpty()
                val dayPlans = weekPlans.mapNotNull { it.dayPlan }
                val totalSteps = dayPlans.sumOf { it.stepCount }

                (receiver as WeekPlanViewModel).updateState(
                    WeekOverviewUpdater(overview, dayPlans, totalSteps, weekPlans),
                )
            }
        }
}
