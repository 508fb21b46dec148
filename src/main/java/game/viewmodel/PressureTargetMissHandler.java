/*
 * Logs a missed pressure target twice, once to the session data logger and once as a session
 * event, each labelled low or high. The miss counts as low when the current target is greater than
 * the third argument. It counts as high otherwise, including when the two are equal.
 */
package game.viewmodel;

import kotlin.Unit;
import app.sensor.ExerciseDataLog;

import app.session3.SessionEventsManager;

import com.talratix.guarda.member.app.unified.lib.session.EventType;
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState;

import function.Function3;


import androidx.compose.runtime.IntState;

public final class PressureTargetMissHandler implements Function3 {
    public final GameViewModel this$0;
    public final IntState getCurrentTarget;

    public PressureTargetMissHandler(GameViewModel gameViewModel, IntState currentTarget) {
        this.this$0 = gameViewModel;
        this.getCurrentTarget = currentTarget;
    }

    @Override
    public final Object invoke(Object indexArg, Object pressureArg, Object valueArg) {
        Integer index = (Integer) indexArg;
        Double pressure = (Double) pressureArg;
        int value = (Integer) valueArg;
        // For example, a current target of 40 and a value of 35 gives a low miss, while a value of
        // 40 or 45 gives a high one.
        boolean isBelow = this.getCurrentTarget.getIntValue() > value;
        this.this$0.sessionDataLogger.logExerciseData(new ExerciseDataLog(index, pressure, null, null, null), isBelow ? SessionDataLogState.PRESSURE_TARGET_MISS_LOW : SessionDataLogState.PRESSURE_TARGET_MISS_HIGH);
        SessionEventsManager sessionEventsManager = this.this$0.sessionEventsManager;
        EventType eventType = isBelow ? EventType.PRESSURE_TARGET_MISS_LOW : EventType.PRESSURE_TARGET_MISS_HIGH;
        SessionEventsManager.logEvent(sessionEventsManager, eventType, pressure, null);
        return Unit.INSTANCE;
    }
}
