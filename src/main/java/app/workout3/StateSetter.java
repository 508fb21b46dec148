/*
 * Writes its argument into a captured MutableState and returns Unit. Id 0 casts the argument to
 * a2.l_2 first, and any other id casts it to Boolean. A wrong type throws ClassCastException
 * before the state changes.
 */
package app.workout3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class StateSetter implements Function1 {
    public final int classId;
    public final MutableState stateHolder;

    public StateSetter(MutableState stateHolder, int classId) {
        this.classId = classId;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                this.stateHolder.setValue((a2.l_2) obj);
                return Unit.INSTANCE;
            default:
                Boolean value = (Boolean) obj;
                // booleanValue throws NullPointerException on null, so null never reaches setValue
                // in this branch.
                value.booleanValue();
                this.stateHolder.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
