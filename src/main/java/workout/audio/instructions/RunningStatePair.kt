/*
 * Bundles the playing and availability flags into one pair, unchanged.
 */
package workout.audio.instructions

public class RunningStatePair {

    public suspend operator fun invoke(
        playing: Boolean,
        isAvailable: Boolean,
    ): Pair<Boolean, Boolean> {
        return Pair(playing, isAvailable)
    }

}
