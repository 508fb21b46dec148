/*
 * Appends a business_goals entry at index order, then maps the goal held by the constructor, not
 * the argument, to a ProgramGoal; a null goal gives a null order and a null result.
 */
package app.sections

import app.home.data.HomeDataInfo
import goal.ProgramGoal
import com.talratix.guarda.dashboard.home.logic.sections.toMetricModel

class ProgramGoalSectionMapper(
    val items: MutableList<HomeDataInfo>,
    val order: Int,
    val goal: ProgramGoalResponse?
) : (ProgramGoalResponse) -> ProgramGoal? {
    override fun invoke(response: ProgramGoalResponse): ProgramGoal? {
        items.add(HomeDataInfo("business_goals", index = order, order = goal?.order))
        return goal?.toMetricModel()
    }
}
