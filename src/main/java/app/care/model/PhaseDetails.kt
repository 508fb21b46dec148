/*
 * Display details of one phase; only type may be null.
 */
package app.care.model

import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase

data class PhaseDetails(val name: String, val type: DraraRoPhase?, val description: String, val imageUrl: String)
