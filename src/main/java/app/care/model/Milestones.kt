/*
 * Pairs a DraraRo journey summary with its list of per-phase milestone progress.
 */
package app.care.model

data class Milestones(val draraRo: DraraRo, val milestonesProgress: List<MilestonesProgress>)
