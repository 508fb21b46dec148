/*
 * Defers formatting the hold-progress message until invoke. Progress 0.5 with count 3 gives
 * "setHoldProgress 0.5 3", using Java's float-to-string form.
 */
package pt.pelranor.algorithmsvision.exercise.feedback;

import kotlin.jvm.functions.Function0;

public final class HoldProgressLogger implements Function0 {
    public final float progress;
    public final int holdCount;

    public HoldProgressLogger(float progress, int holdCount) {
        this.progress = progress;
        this.holdCount = holdCount;
    }

    @Override
    public final Object invoke() {
        int i = ExerciseFeedbackManager.UNSET_VALUE;
        return "setHoldProgress " + this.progress + " " + this.holdCount;
    }
}
