package app.lorralia.session

internal suspend fun LorraLiaSessionViewModel.onVolumeKey() {
  // Stop the running step timer first so it cannot fire for the step being replaced.
  stepTimer.cancel()
  // go back to the previous step, never before the first one
  startStep(state.value.currentSessionStepIndex.minus(1).coerceAtLeast(0))
  // Saved total is the remaining session time plus the full duration of the restarted step.
  val finalTime = getSessionRemainingMillis() + state.value.currentStep.durationMillis
  savedState.write(finalTime, "savedSessionRemainingTimeInMillis")
  val remainingSessionReminderTime = getSessionDurationMillis().coerceAtMost(getSessionRemainingMillis())
  scheduleSessionEnd(remainingSessionReminderTime)
}
