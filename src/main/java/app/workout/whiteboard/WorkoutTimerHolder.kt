/*
 * Process-wide holder for one shared countdown timer, null when none is set.
 */
package app.workout.whiteboard

object WorkoutTimerHolder {
    var timer: WorkoutCountDownTimer? = null
}
