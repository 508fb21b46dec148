/*
 * Holds one recorded workout session and derives a sessionKind label from its flags when it is
 * built.
 */
package app.workout4

import java.util.Date

data class WorkoutSession(
  val id: String,
  val prescriptionId: String,
  val week: Int,
  val year: Int,
  val day: Int,
  val patientId: Int,
  val activityType: String?,
  val internalName: String,
  val calories: Int?,
  val duration: Int?,
  val startedAt: Date,
  val endedAt: Date?,
  val exerciseCount: Int?,
  val isDemo: Boolean,
  val isUnplanned: Boolean,
  val isFavorite: Boolean,
  val editReason: String?,
  val sessionType: String?,
  val protocolItemId: String?,
  /** A session whose workout's star system is not shown (ResultMappedFlow drops it). */
  val hideStarSystem: Boolean = false,
) {
  val sessionKind: String

  init {
    // The checks run in order, so a demo session that is also a favorite is labelled "demo", and a
    // favorite low_touch session gets "favorite". A session matching none of the three gets an
    // empty string.
    this.sessionKind = if (this.isDemo) {
      "demo"
    } else if (this.isFavorite) {
      "favorite"
    } else if (sessionType == "low_touch") {
      "low_touch"
    } else {
      ""
    }
  }
}
