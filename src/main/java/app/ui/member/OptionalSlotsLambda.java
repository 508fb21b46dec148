/*
 * Stores every argument of one TwoOptionRow call, including two slot functions, and composes the
 * row again with them when invoked with a Composer.
 */
package app.ui.member;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import input.PainLevel2;

import input.KeyboardActionScope;



public final class OptionalSlotsLambda implements Function2 {
    public final boolean enabled;
    /**
     * leadingSlot and trailingSlot are Function2 values passed to TwoOptionRow unchanged, leading
     * before trailing.
     */
    public final Function2 leadingSlot;
    public final float weight;
    public final Function2 trailingSlot;
    /**
     * shape is a boxed Integer and can be null.
     */
    public final Integer shape;
    public final PainLevel2 colors;
    public final int count;
    public final KeyboardActionScope badge;

    public OptionalSlotsLambda(boolean z, float f, PainLevel2 painLevel2, KeyboardActionScope keyboardActionScope, int i, Integer num, Function2 function2, Function2 function22, int i2) {
        this.enabled = z;
        this.weight = f;
        this.colors = painLevel2;
        this.badge = keyboardActionScope;
        this.count = i;
        this.shape = num;
        this.leadingSlot = function2;
        this.trailingSlot = function22;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // Flags are derived from the constant 1 on every replay.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        MemberUnitComponentsKt.TwoOptionRow(this.enabled, this.weight, this.colors, this.badge, this.count, this.shape, this.leadingSlot, this.trailingSlot, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
