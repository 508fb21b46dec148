/*
 * A three-second Android countdown that ticks each second, passing the remaining milliseconds and
 * the finish to the given lambdas.
 */
package app.workout.whiteboard

import android.os.CountDownTimer

class WorkoutCountDownTimer(
    val onFinish: () -> Unit,
    val onTick: (Long) -> Unit
) : CountDownTimer(3000, 1000) {
    override fun onFinish() = onFinish.invoke()
    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }
}
