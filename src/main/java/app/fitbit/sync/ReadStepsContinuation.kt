/*
 * Holds one date and, when invoked, returns the outer object's readStepsInternal result for it
 * unchanged.
 */
package app.fitbit.sync

import app.result.Result2
import java.util.Date

private class ReadStepsContinuation(private val outer: FitbitHealthHistoryImpl, private val date: Date) {

    suspend operator fun invoke(): Result2<List<BiometricSample>, Throwable> {
        return outer.readStepsInternal(date)
    }
}
