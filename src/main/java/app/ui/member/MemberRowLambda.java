/*
 * Captures the int, boolean, float and two object arguments of one StatusIndicator call and
 * replays it with a Composer.
 */
package app.ui.member;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import input.PainLevel2;

import input.KeyboardActionScope;



public final class MemberRowLambda implements Function2 {
    public final PainLevel2 index;
    public final float selected;
    public final int alpha;
    public final boolean colors;
    public final KeyboardActionScope shape;
    public final int i;

    /**
     * The constructor order (int, boolean, float, ...) is the order StatusIndicator receives them
     * in, so alpha, colors and selected hold the int, boolean and float.
     */
    public MemberRowLambda(int i, boolean z, float f, PainLevel2 painLevel2, KeyboardActionScope keyboardActionScope, int i2) {
        this.alpha = i;
        this.colors = z;
        this.selected = f;
        this.index = painLevel2;
        this.shape = keyboardActionScope;
        this.i = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // Setting bit 0 with | 1 leaves the other stored bits intact: i = 8 becomes 9.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
        MemberUnitComponentsKt.StatusIndicator(this.alpha, this.colors, this.selected, this.index, this.shape, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
