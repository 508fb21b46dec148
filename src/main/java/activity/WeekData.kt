/*
 * Groups one week's prescription, sessions, unplanned activities and optional streak flags.
 */
package activity

import app.schedule.MoveSession
import app.schedule.Prescription
import app.schedule.UnplannedActivity

data class WeekData (
  val prescription: Prescription?,
  val sessions: List<MoveSession>,
  val activities: List<UnplannedActivity>,
  val streaks: Map<String, Boolean>?
)
