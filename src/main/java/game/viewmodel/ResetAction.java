/*
 * Button action that plays the press sound, stops the view model's timer and then resets the
 * exercise with the stored flag. The timer is always stopped before the reset runs.
 */
package game.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ResetAction implements Function0 {
    public final GameViewModel this$0;
    public final boolean context;

    public ResetAction(GameViewModel gameViewModel, boolean context) {
        this.this$0 = gameViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.this$0.gameAudioPlayer.playButtonPressed();
        this.this$0.timer.stop();
        this.this$0.resetExercise(this.context);
        return Unit.INSTANCE;
    }
}
