/*
 * Callback for the end of the wrong-direction constraint audio. It logs a fixed message, then
 * tells the view model's constraint tracker that the captured step's audio has finished.
 */
package app.garteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logs;

public final class WrongDirectionAudioFinished implements Function0 {

    public final GarteZaViewModel presenter;

    public final int stepIndex;

    public WrongDirectionAudioFinished(GarteZaViewModel garteZaViewModel, int stepIndex) {
        this.presenter = garteZaViewModel;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke() {
        GarteZaViewModel presenter = this.presenter;
        Logs.log(presenter.logger, "finished playConstraintAudio: Wrong Direction", null, 14);
        presenter.constraintTracker.onAudioFinished(stepIndex);
        return Unit.INSTANCE;
    }
}
