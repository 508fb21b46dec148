/*
 * Lets the Compose runtime rerun showCountLabel: invoke casts its first argument to Composer,
 * unboxes and discards the second, and forwards the captured count with flags from
 * updateChangedFlags(1).
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/**
 * Restart lambda that recomposes EarnedLevelIconsKt.showCountLabel with its captured count.
 */
public final class ComposeInvokerWithModifier implements Function2 {
    public final int count;

    /**
     * changed is not kept, so it never reaches the flags.
     */
    public ComposeInvokerWithModifier(int count, int changed) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        Composer composer2 = (Composer) composer;
        ((Integer) changing).intValue();
        int length1 = RecomposeScopeImplKt.updateChangedFlags(1);
        EarnedLevelIconsKt.showCountLabel(count, composer2, length1);
        return Unit.INSTANCE;
    }
}
