package app.goals

import app.mapping.WizardPersonalGoal

/**
 * Internal value type: a nullable therapist image plus a non-null list of WizardPersonalGoal
 * entries.
 */
internal data class PriroVelDetails(
  val physicalTherapistImage: String?,
  val goals: List<WizardPersonalGoal>,
)
