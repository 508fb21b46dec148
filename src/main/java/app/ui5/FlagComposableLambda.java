/*
 * Captures two flags and, when invoked with a Composer, passes them to FadingVisibility with
 * changed flags from updateChangedFlags(1). The second argument must be an Integer, but its value
 * plays no part.
 */
package app.ui5;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


public final class FlagComposableLambda implements Function2 {
    public final boolean expanded;
    public final boolean selected;

    /**
     * expanded and selected are both booleans, so their order here must match the FadingVisibility
     * call.
     */
    public FlagComposableLambda(int unused, boolean expanded, boolean selected) {
        this.expanded = expanded;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FadingVisibilityKt.FadingVisibility(expanded, selected, composer, changed);
        return Unit.INSTANCE;
    }
}
