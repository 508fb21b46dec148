package app.sections

import app.session.dto.PainValue

/**
 * Groups an optional pain value, its variation and per-session pain entries.
 */
data class PainLevel(
    val pain: PainValue? = null,
    val variation: Int? = null,
    val painLevelSessions: List<PainLevelSession>? = null
)
