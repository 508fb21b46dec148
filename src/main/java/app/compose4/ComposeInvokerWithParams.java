package app.compose4;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n1.J_2;

/**
 * Restart lambda that recomposes IconTextKt.showIconText with its captured arguments.
 */
public final class ComposeInvokerWithParams implements Function2 {
    public final int resId;
    public final String text;
    public final long color;
    public final J_2 style;
    public final float size;
    public final int changed;
    public final int defaults;

    public ComposeInvokerWithParams(int resId, String text, long color, J_2 style, float size, int changed, int defaults) {
        this.resId = resId;
        this.text = text;
        this.color = color;
        this.style = style;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        Composer composer2 = (Composer) composer;
        ((Integer) changing).intValue();
        // The captured changed bits are ORed with 1 before RecomposeScopeImplKt.updateChangedFlags, so changed 6 becomes 7. The
        // incoming changing value is ignored, and defaults is passed on unchanged.
        int length1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconTextKt.showIconText(resId, text, color, style, size, composer2, length1, defaults);
        return Unit.INSTANCE;
    }
}
