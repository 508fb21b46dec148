/*
 * Reads a Compose State afresh on every call. Case 0 returns its value as an Integer; any other
 * index casts it to Exercise2 and returns getEquipment().
 */
package chat.ui2;

import androidx.compose.runtime.State;
import app.model3.Exercise2;

import kotlin.jvm.functions.Function0;

public final class StateValueGetter implements Function0 {
    public final int caseIndex;
    public final State state;

    public StateValueGetter(State state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return (Integer) this.state.getValue();
            default:
                return ((Exercise2) this.state.getValue()).getEquipment();
        }
    }
}
