/*
 * Appends a go_session entry with the stored index and the captured session's order, then returns
 * that session's progress model. With no session, the entry still goes in with a null order and
 * null is returned.
 */
package app.sections

import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.toProgressModel

class GoSessionAction(
    val actions: MutableList<HomeDataInfo>,
    val index: Int,
    val session: GoSessionResponse?,
) : (GoSessionResponse) -> GoSession? {
    override fun invoke(owner: GoSessionResponse): GoSession? {
        actions.apply {
            add(
                HomeDataInfo(
                    sectionName = "go_session",
                    index = index,
                    order = session?.order
                )
            )
        }
        return session?.toProgressModel()
    }
}
