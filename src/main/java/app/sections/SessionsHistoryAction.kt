/*
 * Appends a sessions_history entry with the stored index and the captured history's order. It then
 * converts that history with toSessionsModel into a ReminderList, or returns null when no history
 * was captured.
 */
package app.sections

import app.home.data.HomeDataInfo
import app.sections.SessionsHistory as SessionsHistoryResponse
import com.talratix.guarda.dashboard.home.logic.sections.toSessionsModel

/**
 * SessionsHistoryResponse here is SessionsHistory under an import alias.
 */
class SessionsHistoryAction(
    val actions: MutableList<HomeDataInfo>,
    val index: Int,
    val history: SessionsHistoryResponse?,
) : (SessionsHistoryResponse) -> ReminderList? {
    override fun invoke(owner: SessionsHistoryResponse): ReminderList? {
        actions.apply {
            add(
                HomeDataInfo(
                    sectionName = "sessions_history",
                    index = index,
                    order = history?.order
                )
            )
        }
        return history?.toSessionsModel()
    }
}
