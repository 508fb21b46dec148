/*
 * Holds at most one upcoming session of each kind; a missing kind stays null.
 */
package com.talratix.guarda.dashboard.home.logic.sections

data class NextSession(
    val pelvicSession: Session2.PelvicSession? = null,
    val mindfulnessSession: Session2.DurationSession.MindfulnessSession? = null,
    val movementSession: Session2.DurationSession.MovementSession? = null
)
