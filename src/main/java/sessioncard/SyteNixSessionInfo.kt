/*
 * Bundles a session's info values with the unit they are measured in.
 */
package sessioncard

import app.report.weekly.SyteNixSessionInfoValues
import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionUnit

data class SyteNixSessionInfo(
    val values: SyteNixSessionInfoValues,
    val sessionUnit: SyteNixSessionUnit
)
