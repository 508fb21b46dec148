/*
 * A composable callback that runs ChatIntroAnimator.animate with the captured visibility,
 * threshold and dismiss callback. The changed mask comes from the captured changed value.
 */
package app.torbeto.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class VisibilityLambdaWrapper implements Function2 {

    public final boolean visible;
    public final float threshold;
    public final Function0 onDismiss;
    /**
     * Bit 1 is ORed into this value before it is forwarded.
     */
    public final int changed;

    public VisibilityLambdaWrapper(boolean visible, float threshold, Function0 onDismiss, int changed) {
        this.visible = visible;
        this.threshold = threshold;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        int flag = this.changed;
        // For example, changed 2 becomes 3 before updateChangedFlags; the invoke-time changed
        // argument is ignored.
        int mask = RecomposeScopeImplKt.updateChangedFlags(flag | 1);

        ChatIntroAnimator.animate(
                this.visible, this.threshold, this.onDismiss,
                composer, mask);

        return Unit.INSTANCE;
    }
}
