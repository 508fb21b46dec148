/*
 * Defers building the message "playing audio <name> with triggerID <id>" until invoke, so nothing
 * is concatenated unless a caller asks for the text.
 */
package pt.pelranor.algorithmsvision.exercise.feedback;

import kotlin.jvm.functions.Function0;

public final class AudioPlaybackLogger implements Function0 {
    public final String audioName;
    public final int triggerId;

    public AudioPlaybackLogger(String audioName, int triggerId) {
        this.audioName = audioName;
        this.triggerId = triggerId;
    }

    @Override
    public final Object invoke() {
        int i = ExerciseFeedbackManager.UNSET_VALUE;
        return "playing audio " + this.audioName + " with triggerID " + this.triggerId;
    }
}
