/*
 * Force-syncs each exercise after currentIndex with its session ids, order, reps and series; for
 * index 2 it starts at the fourth exercise.
 */
package app.workout.whiteboard

private fun WhiteboardWorkoutViewModel.syncDptRemainingExercisesResultData(
    currentIndex: Int
) {
    val remainingExercises = exercises.withIndex().drop(currentIndex + 1)
    remainingExercises.forEach {
        syncDptExerciseData(
            whiteboardSessionId = it.value.sessionId,
            sessionExerciseId = it.value.sessionExerciseId, exPosition = it.value.order,
            it.value.reps, it.value.prescribedSeries, it.value.series, forced = true
        )
    }
}
