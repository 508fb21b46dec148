/*
 * Captures a modifier, a label, a value, a range flag and an int mask, and on each invoke redraws
 * BannerKt.BannerTitle with them in that same order.
 */
package app.mood.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class FieldContentLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String value;
    public final boolean inRange;
    public final int flags;

    public FieldContentLambda(final Modifier modifier, final String label, final String value, final boolean inRange, final int flags) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.inRange = inRange;
        this.flags = flags;
    }

    /**
     * The stored flags are ORed with 1 before updateChangedFlags, so bit 0 is always set: flags of
     * 4 become 5, and flags of 1 stay 1.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        BannerKt.BannerTitle(this.modifier, this.label, this.value, this.inRange, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
