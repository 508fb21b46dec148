/*
 * Calls SyteNixBadgesKt.BadgeIcon again with the captured size, a MutableFloatState, two more
 * floats and an emoji string, plus the stored changed bits.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ModifierLambda implements Function2 {
    public final String $emoji;
    public final float $horizontalPadding;
    public final float $size;
    public final int $$changed;
    /**
     * Every invoke passes this same MutableFloatState reference, so values written to it elsewhere
     * are reachable through it on the next call.
     */
    public final MutableFloatState $intrinsicChildren;
    public final float $maxIntrinsicWidth;

    /**
     * Three floats appear here: size first, then, after the state, max intrinsic width and
     * horizontal padding. Mixing them up still compiles, so keep the order.
     */
    public ModifierLambda(final float f, final MutableFloatState children, final float f2, final float f3, final String str, final int i) {
        this.$size = f;
        this.$intrinsicChildren = children;
        this.$maxIntrinsicWidth = f2;
        this.$horizontalPadding = f3;
        this.$emoji = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is OR-ed into the stored bits before updateChangedFlags; for example, 4 becomes 5.
        SyteNixBadgesKt.BadgeIcon(this.$size, this.$intrinsicChildren, this.$maxIntrinsicWidth, this.$horizontalPadding, this.$emoji, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
