/*
 * Replays a SelectorLabel call with the captured modifier, label and flags, using the Composer
 * passed to invoke and returning Unit.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final Modifier holder;
    public final int flags;
    public final String label;

    /**
     * The last parameter n is not stored.
     */
    public LabelContentLambda(final Modifier holder, final String label, final int flags, final int n) {
        this.holder = holder;
        this.flags = flags;
        this.label = label;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // A constant 1 is updated instead of the stored flags, which go to SelectorLabel as its
        // first argument.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SelectorWheelKt.SelectorLabel(this.flags, spreadBits, composer, this.holder, this.label);
        return Unit.INSTANCE;
    }
}
