/*
 * Calls FormFields.TintedIcon with a captured enabled flag and int value, passing the enabled flag
 * first, the Composer second and the value third.
 */
package app.ui.components5;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ValueContentLambda implements Function2 {
    public final int value;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Arguments arrive as value, flags, enabled, unlike the field order; the flags get bit 0 ORed
     * in at call time, so 2 becomes 3.
     */
    public ValueContentLambda(int value, int changedFlags, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        FormFields.TintedIcon(this.enabled, act, this.value, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
