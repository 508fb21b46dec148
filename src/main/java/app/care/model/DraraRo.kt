package app.care.model

import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase

/**
 * Every field has a default, so DraraRo() is an empty journey with no phases.
 */
data class DraraRo(
    val currentPhase: DraraRoPhase? = null,
    val currentPhaseName: String? = null,
    val nextMilestoneName: String? = null,
    val phases: List<DraraRoProgressPhase> = emptyList(),
    val user: DraraRoProgressUser? = null,
)
