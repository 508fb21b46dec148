/*
 * Holds the arguments for one player menu option and, when called with a Composer and an Integer,
 * passes them all to PlayerMenuComponents.renderPlayerMenuOption in constructor order. It returns
 * Unit, so it can serve as a Function2 wherever a composable needs to be run again with the same
 * inputs.
 */
package app.academy2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import n1.J_2;

public final class ComposableInvoker implements Function2 {
    public final int flags;
    public final int index;
    public final Function0 onClick;
    public final J_2 style;
    public final float width;
    public final int mask;
    public final long duration;

    public ComposableInvoker(int flags, int index, Function0 onClick, J_2 style, float width, int mask, long duration, int i) {
        this.flags = flags;
        this.index = index;
        this.onClick = onClick;
        this.style = style;
        this.width = width;
        this.mask = mask;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer is cast and then checked for null through getClass(), so a null or
        // non-Integer argument throws before anything is rendered. Its value is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The mask is always RecomposeScopeImplKt.updateChangedFlags(1), whatever flags or mask hold.
        PlayerMenuComponents.renderPlayerMenuOption(this.flags, this.index, this.onClick, this.style, this.width, this.mask, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
