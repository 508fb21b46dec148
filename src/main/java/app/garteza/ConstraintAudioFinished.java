/*
 * Callback for the end of a constraint audio clip. It logs the clip's label, then passes the
 * captured step index to the view model's constraint tracker.
 */
package app.garteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logs;

public final class ConstraintAudioFinished implements Function0 {

    public final GarteZaViewModel presenter;

    public final String label;

    /**
     * Passed unchanged to onAudioFinished, so it must be the index of the step whose audio just
     * played.
     */
    public final int stepIndex;

    public ConstraintAudioFinished(GarteZaViewModel presenter, String str, int stepIndex) {
        this.presenter = presenter;
        this.label = str;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke() {
        GarteZaViewModel presenter = this.presenter;
        Logs.log(presenter.logger, "finished playConstraintAudio: " + label, null, 14);
        presenter.constraintTracker.onAudioFinished(stepIndex);
        return Unit.INSTANCE;
    }
}
