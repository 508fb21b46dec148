/*
 * One phase's progress entry; DraraRoProgressPhase() is an untyped, unlocked, unachieved phase at
 * zero.
 */
package app.care.model

import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase

data class DraraRoProgressPhase(
    val type: DraraRoPhase? = null,
    val donePercentage: Float = 0f,
    val locked: Boolean = false,
    val weight: Float = 0f,
    val achieved: Boolean = false,
)
