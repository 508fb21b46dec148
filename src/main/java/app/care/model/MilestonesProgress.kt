/*
 * Progress for one phase; milestones is a mutable ArrayList, while subMilestones is read-only.
 */
package app.care.model

import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase

data class MilestonesProgress(
    val locked: Boolean?,
    val achieved: Boolean?,
    val type: DraraRoPhase?,
    val name: String?,
    val milestones: ArrayList<Milestone>,
    val subMilestones: List<Milestone>,
)
