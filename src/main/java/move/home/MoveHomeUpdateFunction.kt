/*
 * Holds two updates behind one function type. With n = 0 it sets the captured list as the state's
 * achieved badges. With any other n, it appends a go_session entry carrying the response's order
 * to that same list and returns the response mapped to a progress model.
 */
package move.home

import app.home.data.HomeDataInfo
import app.sections.GoSessionResponse
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import domain.badges.LastBadgeAchieved

class MoveHomeUpdateFunction(
    @JvmField val arrayList: List<Any?>,
    @JvmField val n: Int,
) : (Any?) -> Any? {
    // n selects which of the two updates this instance performs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (n) {
            0 -> {
                val moveHomeUiState = value as MoveHomeUiState
                moveHomeUiState.copy(achievedBadges = arrayList as List<LastBadgeAchieved>)
            }
            else -> {
                // This branch mutates the captured list, so the list must really be a MutableList.
                // Each call adds one more entry, so repeated calls leave duplicates.
                val goSession = value as GoSessionResponse
                (arrayList as MutableList<Any?>).add(HomeDataInfo("go_session", 0, goSession.order))
                SectionMappers.toProgressModel(goSession)
            }
        }
}
