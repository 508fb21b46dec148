/*
 * Handles one timer tick given a long argument. Every tick sets a float state to 1 minus the
 * argument divided by the stored value. During a hurdles exercise it also adds the time since the
 * previous tick to the view model's running total and publishes that total rounded to whole
 * seconds. The total is not advanced while a hurdles collision start is the last logged state.
 */
package game.viewmodel;

import kotlin.Unit;
import app.game.model.GameUiState;

import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState;

import function.Function1;

import mathutil.DoubleHelper;


public final class ElapsedTimeHandler implements Function1 {
    public final GameViewModel this$0;
    public final long value;

    public ElapsedTimeHandler(GameViewModel gameViewModel, long value) {
        this.this$0 = gameViewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        long shift = (Long) arg;
        if (((GameUiState) this.this$0.state.getValue()).isHurdlesExercise) {
            // A lastSampleMs of 0 means no earlier tick, so the first delta is measured from the
            // stored value. For example, with value 10000, ticks at 9000 and then 8500 give deltas
            // of 1000 and 500.
            long delta = this.this$0.lastSampleMs == 0 ? this.value - shift : this.this$0.lastSampleMs - shift;
            GameViewModel gameViewModel = this.this$0;
            // The sample is recorded even during a collision, so time spent in it is skipped
            // rather than added later.
            gameViewModel.lastSampleMs = shift;
            if (gameViewModel.lastDataLogState != SessionDataLogState.HURDLES_COLLISION_START) {
                gameViewModel.lastPhaseChangeMs += delta;
                int i = DoubleHelper.roundToInt(gameViewModel.lastPhaseChangeMs / 1000.0f);
                this.this$0.updateState(new SetIntStateF(i));
            }
        }
        this.this$0.updateState(new SetFloatState(1.0f - (((float) shift) / ((float) this.value))));
        return Unit.INSTANCE;
    }
}
