package app.modules;

import function.Function1;
import results.Unit;

import androidx.compose.ui.layout.r0_2;

public final class PlacementAction implements Function1 {
    public final r0_2 placeable;
    public final int mode;

    public PlacementAction(int mode, r0_2 placeable) {
        this.mode = mode;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        r0_2.a_2 scope = (r0_2.a_2) o;
        // Mode 0 places with x and every other mode value uses D. Both place the placeable at
        // offset 0, 0.
        switch (mode) {
            case 0:
                r0_2.a_2.x(scope, this.placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                r0_2.a_2.D(scope, this.placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
