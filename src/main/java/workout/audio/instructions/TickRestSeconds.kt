/*
 * Converts a rest time in milliseconds to whole seconds.
 */
package workout.audio.instructions

public class TickRestSeconds {

    public suspend operator fun invoke(conflatedRestTime: Long): Int {
        // Integer division truncates, so 2999 gives 2.
        val wholeSecondsTime = conflatedRestTime / 1000L
        return wholeSecondsTime.toInt()
    }

}
