/*
 * Holds the arguments of one StatusComponents.StatusBox call, including a t0.u0_2 padding and a
 * ComposableLambda shape, and repeats it when invoked with a composer.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class StatusBoxContent implements Function2 {
    public final boolean selected;
    public final int status;
    public final t0.u0_2 padding;
    public final ComposableLambda shape;
    /**
     * Captured flags. invoke passes changed | 1, so for example 4 becomes 5.
     */
    public final int changed;
    /**
     * Given to StatusBox unchanged, after the flags.
     */
    public final int defaults;

    public StatusBoxContent(boolean selected, int status, t0.u0_2 padding, ComposableLambda shape, int changed, int defaults) {
        this.selected = selected;
        this.status = status;
        this.padding = padding;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // No modifier is taken; the composer, flags and defaults follow the shape.
        StatusComponents.StatusBox(selected, status, padding, shape, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
