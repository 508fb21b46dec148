/*
 * Groups session items, an optional release model and a history-exists flag.
 */
package app.sections

import com.talratix.guarda.dashboard.home.logic.sections.CtbSessionReleaseModel

data class CbtSessions(
    val sessionsList: List<CbtSession>,
    val sessionReleaseModel: CtbSessionReleaseModel?,
    val hasHistorySessions: Boolean
)
