/*
 * Defers building the "setRepetitionPercentage <value>" message until invoke. Java float
 * conversion prints 42 as "42.0", giving "setRepetitionPercentage 42.0".
 */
package pt.pelranor.algorithmsvision.exercise.feedback;

import kotlin.jvm.functions.Function0;

public final class RepetitionPercentageLogger implements Function0 {
    public final float percentage;

    public RepetitionPercentageLogger(float percentage) {
        this.percentage = percentage;
    }

    @Override
    public final Object invoke() {
        int i = ExerciseFeedbackManager.UNSET_VALUE;
        return "setRepetitionPercentage " + this.percentage;
    }
}
