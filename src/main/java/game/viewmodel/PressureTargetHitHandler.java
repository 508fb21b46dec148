/*
 * Handles a pressure target hit given a target index and a pressure reading. It advances the
 * progress animation by the per-target step, plays the hit sound unless the exercise is counted,
 * and logs the reading. It then increments the hit-target count and the achieved stars in the view
 * model state, and records a hit event carrying the pressure.
 */
package game.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.game.model.GameUiState;

import app.sensor.ExerciseDataLog;

import app.session3.SessionEventsManager;

import com.talratix.guarda.bloom.sound.game.GameMedia;
import com.talratix.guarda.bloom.sound.game.GameSoundManager;
import com.talratix.guarda.member.app.unified.lib.session.EventType;
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState;



import runtime.Animatable;

public final class PressureTargetHitHandler implements Function2 {
    public final GameUiState value;
    public final GameViewModel this$0;
    public final Animatable progress;

    public PressureTargetHitHandler(GameUiState gameUiState, GameViewModel gameViewModel, Animatable animatable) {
        this.value = gameUiState;
        this.this$0 = gameViewModel;
        this.progress = animatable;
    }

    @Override
    public final Object invoke(Object indexArg, Object pressureArg) {
        Integer index = (Integer) indexArg;
        Double pressure = (Double) pressureArg;
        // progressPerTarget comes from the GameUiState captured at construction, not from the live
        // state. A null step leaves the animation where it is.
        Number pathMorph = this.value.progressPerTarget;
        if (pathMorph != null) {
            float step = pathMorph.floatValue();
            Animatable animatable = this.progress;
            animatable.setFloatValue(animatable.getFloatValue() + step);
        }
        if (!((GameUiState) this.this$0.state.getValue()).isCountedExercise) {
            GameSoundManager gameSoundManager = this.this$0.gameAudioPlayer;
            GameSoundManager.playMedia$default(gameSoundManager, GameMedia.TARGET_HIT);
        }
        this.this$0.sessionDataLogger.log(new ExerciseDataLog(index, pressure, null, null, null, 28), SessionDataLogState.PRESSURE_TARGET_HIT);
        // Both counters are read from the view model's current state at the moment of each update,
        // unlike the captured value used for the step.
        this.this$0.updateState(new SetIntStateC(((GameUiState) this.this$0.state.getValue()).currentExerciseHitTargets + 1));
        this.this$0.updateState(new SetIntStateF(((GameUiState) this.this$0.state.getValue()).currentExerciseAchievedStars + 1));
        SessionEventsManager.trackEvent$default(this.this$0.sessionEventsManager, EventType.PRESSURE_TARGET_HIT, pressure, null, 4);
        return Unit.INSTANCE;
    }
}
