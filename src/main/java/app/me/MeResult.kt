/*
 * Holds the same user data as MeResponse in a plain class with no JSON or Parcel handling.
 */
package app.me

/**
 * Carries a stepCountLastSyncDate string where MeResponse has a StepCount object.
 */
data class MeResult(
	val user: User2,
	val userId: Int,
	val accountId: String,
	val segmentIdentifier: String?,
	val sendBird: SendBird?,
	val stepCountLastSyncDate: String?,
	val iterable: ApiCredentials?,
	val showWizard: Boolean?,
	val moveConfiguration: MoveConfiguration?,
	val fitbit: Fitbit?,
	val programUuid: String?,
	val injuryArea: String?,
	val isNativeReassessmentsEnabled: Boolean?,
	val isKitDelivered: Boolean?,
	val streaks: Streaks?,
	val therapistInfo: TherapistInfo?,
	val ptoInfo: PtoInfo?,
	val activationJourney: ActivationJourney?,
	val zenraLor: ZenraLor?,
	val toggles: Toggles?,
	val cvInApp: CvInAppConfig?,
	val showWalkthrough: Boolean?,
)
