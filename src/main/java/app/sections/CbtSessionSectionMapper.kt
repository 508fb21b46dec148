/*
 * Appends a cbt_sessions entry at index order to the shared items list, then maps the session held
 * by the constructor, not the invoked argument, to its home model.
 */
package app.sections

import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.toHomeModel

class CbtSessionSectionMapper(
    val items: MutableList<HomeDataInfo>,
    val order: Int,
    val session: CbtSessionsResponse?
) : (CbtSessionsResponse) -> CbtSessions? {
    override fun invoke(response: CbtSessionsResponse): CbtSessions? {
        // The entry is added even when session is null, so its order is null and invoke returns
        // null.
        items.add(HomeDataInfo("cbt_sessions", index = order, order = session?.order))
        return session?.toHomeModel()
    }
}
