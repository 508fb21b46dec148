/*
 * Callable that appends a personal-goals entry to a list owned by the caller and turns the goal
 * data it was built with into a PriroVel.
 */
package app.sections

import app.home.data.HomeDataInfo
import goals.PriroVel
import goals.PriroVelResponse
import mappers.buildPersonalGoals

class PriroVelCollector(
    private val goals: MutableList<HomeDataInfo>,
    private val goalTarget: Int,
    private val goalData: PriroVelResponse?,
) : (PriroVelResponse) -> PriroVel? {
    override fun invoke(it: PriroVelResponse): PriroVel? {
        val data = goalData
        val order = data?.order
        val target = goalTarget
        // An entry is appended on every call, even when goalData is null, and in that case its
        // order is null too.
        goals.add(HomeDataInfo("personal_goals", target, order))
        return data?.buildPersonalGoals()
    }
}
