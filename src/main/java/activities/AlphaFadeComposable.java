/*
 * Stores an alpha and a packed long color, and on each invoke passes them to
 * StatusIndicator.showProgressBar with the given Composer and flags from
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
package activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class AlphaFadeComposable implements Function2 {
    public final float alpha;
    public final long color;

    public AlphaFadeComposable(float alpha, int changed, long color) {
        this.alpha = alpha;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws on the next line, before showProgressBar is
        // called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        StatusIndicator.showProgressBar(this.alpha, changedBits, this.color, composer);
        return Unit.INSTANCE;
    }
}
