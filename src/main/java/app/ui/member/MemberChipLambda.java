/*
 * Holds the six arguments of one IconBadge call, plus the caller's flags, and composes the badge
 * again with them when invoked with a Composer.
 */
package app.ui.member;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import input.PainLevel2;

import input.KeyboardActionScope;



public final class MemberChipLambda implements Function2 {
    public final boolean enabled;
    public final PainLevel2 shape;
    public final int count;
    /**
     * colors is a boxed Integer, so it may be null, and it is passed on as is.
     */
    public final Integer colors;
    public final float badge;
    public final KeyboardActionScope size;
    public final int i;

    public MemberChipLambda(boolean z, float f, PainLevel2 painLevel2, KeyboardActionScope keyboardActionScope, int i, Integer num, int i2) {
        this.enabled = z;
        this.badge = f;
        this.shape = painLevel2;
        this.size = keyboardActionScope;
        this.count = i;
        this.colors = num;
        this.i = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // The stored flags are ORed with 1 before conversion; i = 0 gives 1 and i = 2 gives 3.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
        // Arguments follow the constructor order: enabled, badge, shape, size, count, colors.
        MemberUnitComponentsKt.IconBadge(this.enabled, this.badge, this.shape, this.size, this.count, this.colors, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
