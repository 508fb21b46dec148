/*
 * Adapts Android's CountDownTimer to lambdas by forwarding each tick's remaining milliseconds to
 * doOnTick and completion to doOnFinish. totalMillis stays readable so callers can work out the
 * elapsed time.
 */
package app.share

import android.os.CountDownTimer

class CallbackCountdownTimer(
    val totalMillis: Long,
    intervalMillis: Long,
    val doOnTick: (Long) -> Unit,
    val doOnFinish: () -> Unit,
) : CountDownTimer(totalMillis, intervalMillis) {

    // Wall-clock time at which this timer was started
    var tickedMillis = 0L
    override fun onFinish() = doOnFinish.invoke()

    override fun onTick(millisUntilFinished: Long) = doOnTick.invoke(millisUntilFinished)

}
