/*
 * Lets the Compose runtime rerun showLabelText: invoke casts its first argument to Composer,
 * unboxes and ignores the second, and always computes flags from the constant 1 rather than from
 * any stored value.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/**
 * Restart lambda that recomposes EarnedLevelIconsKt.showLabelText with its captured resource id.
 */
public final class ComposeInvokerWithContent implements Function2 {
    public final int labelRes;

    /**
     * The changed argument is dropped; only labelRes is kept.
     */
    public ComposeInvokerWithContent(int labelRes, int changed) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        Composer composer2 = (Composer) composer;
        ((Integer) changing).intValue();
        int length1 = RecomposeScopeImplKt.updateChangedFlags(1);
        EarnedLevelIconsKt.showLabelText(labelRes, composer2, length1);
        return Unit.INSTANCE;
    }
}
