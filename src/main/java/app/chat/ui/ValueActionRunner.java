/*
 * Runs one of five actions on a single untyped target chosen by the id given at construction. It
 * reports that no video was played, runs an optional callback, sets a state to a Pair2 of true and
 * 1, reads an Animatable's value, or returns the workout session DAO.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus;
import com.talratix.guarda.storage.database.Database_Impl;

import function.Function1;
import results.Pair2;
import runtime.Animatable;

import kotlin.jvm.functions.Function0;

public final class ValueActionRunner implements Function0 {
    public final int classId;
    public final Object target;

    public ValueActionRunner(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Function1) this.target).invoke(VideoPlayedStatus.NO_VIDEO);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.target;
                // A null callback is allowed and just leads to Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue(new Pair2(true, 1));
                return Unit.INSTANCE;
            case 3:
                // Returns the animatable's value at call time rather than Unit.
                return ((Animatable) this.target).getValue();
            default:
                // Any id other than 0 to 3 returns the workout session DAO.
                return Database_Impl.getWorkoutSessionDao((Database_Impl) this.target);
        }
    }
}
