/*
 * Reports a finished session: a demo run is first sent to the workout recorder, then every run,
 * demo or not, is sent to analytics with class, session and wearable details.
 */
package app.workout.whiteboard

private suspend fun ClassWorkoutViewModel.handleDemoSessionCompletion() {
    if (state.value.isDemo) {
        // A missing workout id is sent as an empty string.
        val workoutId = state.value.workoutId ?: ""
        val timeSpentInSeconds = timeSpentInSeconds()
        // Planned length in seconds from the approximate minutes, so 20 minutes gives 1200; with
        // no workout it is 0.
        val duration = state.value.workout?.let { (it.approxTimeInMin * 60).toInt() } ?: 0
        workoutRecorder.trackSessionCompletion(
            workoutId,
            timeSpentInSeconds,
            duration
        )
    }
    val uiState = state.value
    val classId = uiState.workoutSession?.activityType
    val classType = uiState.workoutSession?.sessionKind
    val workoutId = uiState.workoutId ?: ""
    val className = uiState.workout?.name
    val classWorkoutId = uiState.workoutSession?.sessionId
    val timeSpentInSeconds = timeSpentInSeconds()
    workoutAnalytics.trackCompletedShort(
        classId = classId,
        classType = classType,
        workoutId = workoutId,
        sessionId = classWorkoutId,
        className = className,
        instructorName = uiState.workoutSession?.sessionId,
        timeSpentInSeconds = timeSpentInSeconds,
        isUnplanned = uiState.hasEditReason,
        connectedWearable = wearableConnectionManager.isConnected()
    )
}
