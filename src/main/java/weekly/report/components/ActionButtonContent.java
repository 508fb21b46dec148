/*
 * Holds the arguments of one ActionButton call and repeats that call, with the composer it is
 * invoked with, each time the lambda runs.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ActionButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ActionButtonContent(int changed, int defaults, Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags come first in this call. With changed = 4, updateChangedFlags gets 4 | 1 = 5, then
        // defaults, composer, modifier, onClick and enabled follow.
        ActionButtons.ActionButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, onClick, enabled);
        return Unit.INSTANCE;
    }
}
