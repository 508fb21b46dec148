/*
 * Pairs a session type and title resource with that session's displayed info.
 */
package sessioncard

import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionType

data class SyteNixSessionCardItem(
    val sessionType: SyteNixSessionType,
    val titleResId: Int,
    val values: SyteNixSessionInfo
)
