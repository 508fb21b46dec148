/*
 * Holds a placeable and a mode fixed at construction, and when invoked places that placeable in
 * the given scope at offset (0, 0).
 */
package app.modules;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import function.Function1;

public final class PlacementAction implements Function1 {
    public final Placeable placeable;
    public final int mode;

    public PlacementAction(int mode, Placeable placeable) {
        this.mode = mode;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Placeable scope = (Placeable) o;
        // Mode 0 calls Placeable.x, and any other mode calls Placeable.D. Both paths return
        // Unit.INSTANCE.
        switch (mode) {
            case 0:
                Placeable.x(scope, this.placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.D(scope, this.placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
