/*
 * Replays SectionCard.showCounter with the stored first, second and packed long color. Flags from
 * updateChangedFlags(1) go in the third slot, ahead of color and composer.
 */
package activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class SpacedRowComposable implements Function2 {
    public final int first;
    public final int second;
    public final long color;

    public SpacedRowComposable(int first, int second, int changed, long color) {
        this.first = first;
        this.second = second;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming Integer's value is ignored beyond its null and type check.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SectionCard.showCounter(this.first, this.second, changedBits, this.color, composer);
        return Unit.INSTANCE;
    }
}
