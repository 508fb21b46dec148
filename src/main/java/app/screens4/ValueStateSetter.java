package app.screens4;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ValueStateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public ValueStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 stores an Offset, any other kind an a2.h_2; a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.state.setValue((Offset) value);
                return Unit.INSTANCE;
            default:
                this.state.setValue((androidx.compose.ui.unit.DpSize) value);
                return Unit.INSTANCE;
        }
    }
}
