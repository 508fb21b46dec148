/*
 * Sets the captured MutableState to false when invoked, whatever kind holds, so repeated calls
 * leave it false.
 */
package app.ui.state;


import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final MutableState visible;

    public ResetFlagAction(MutableState visible, int kind) {
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // Both branches write the same value. The write is what makes readers of the state see
        // false on their next read.
        switch (kind) {
            case 0:
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
