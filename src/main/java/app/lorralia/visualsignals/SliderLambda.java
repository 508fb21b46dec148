/*
 * Replays ScreenCard.ScreenCard with a captured shape, size, count and two booleans, plus two int
 * masks.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.DalteTec;

public final class SliderLambda implements Function2 {
    public final DalteTec shape;
    public final float width;
    public final float height;
    public final int count;
    public final boolean enabled;
    public final boolean checked;
    /**
     * flagsA becomes the changed mask after ORing with 1, so 0 becomes 1; flagsB is forwarded
     * unchanged as the last argument.
     */
    public final int flagsA;
    public final int flagsB;
    public SliderLambda(DalteTec shape, float width, float height, int count, boolean enabled, boolean checked, int flagsA, int flagsB) {
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.count = count;
        this.enabled = enabled;
        this.checked = checked;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the changed int in p2 is unboxed and ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DalteTec shape = this.shape;
        float width = this.width;
        float height = this.height;
        int count = this.count;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        // The composer and derived mask come before flagsB, matching ScreenCard's parameter order.
        ScreenCard.ScreenCard(shape, width, height, count, enabled, checked, composer, changed, flagsB);
        return Unit.INSTANCE;
    }
}
