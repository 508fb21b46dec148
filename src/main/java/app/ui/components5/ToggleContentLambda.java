/*
 * Captures a modifier and an enabled flag and, when invoked, draws FormFields.Separator with them
 * and the Composer passed in.
 */
package app.ui.components5;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;


public final class ToggleContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;

    /**
     * The flags argument is dropped; Separator always receives RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ToggleContentLambda(Modifier modifier, boolean enabled, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as a Number and ignored, so repeated invocations render
        // the same captured values.
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        FormFields.Separator(this.modifier, this.enabled, act, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
