/*
 * Builds, only when invoked, a message saying that recording starts and whether the exercise is
 * new.
 */
package recording;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.results.ResultsManager;

public final class RecordingStartMessage implements Function0 {
    public final boolean $isNewExercise;

    public RecordingStartMessage(boolean isNewExercise) {
        this.$isNewExercise = isNewExercise;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        ResultsManager.Companion companion = ResultsManager.Companion;
        sb.append("Start Recording, new exercise? ");
        // The boolean is appended as the text true or false at the end of the message.
        sb.append(this.$isNewExercise);
        return sb.toString();
    }
}
