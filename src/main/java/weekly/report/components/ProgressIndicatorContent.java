/*
 * Holds the arguments of one ProgressComponents.ProgressIndicator call and repeats it with the
 * composer passed to invoke. These are an active flag, a current and total count and a
 * ProgressItem.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import progress.ProgressItem;

public final class ProgressIndicatorContent implements Function2 {
    public final Modifier modifier;
    public final boolean active;
    /**
     * Passed straight through with total; no range check against total happens here.
     */
    public final int current;
    public final int total;
    public final ProgressItem item;
    /**
     * invoke ORs in 1 before updateChangedFlags, so 2 becomes 3.
     */
    public final int changed;

    public ProgressIndicatorContent(Modifier modifier, boolean active, int current, int total, ProgressItem item, int changed) {
        this.modifier = modifier;
        this.active = active;
        this.current = current;
        this.total = total;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ProgressComponents.ProgressIndicator(modifier, active, current, total, item, composer, flags);
        return Unit.INSTANCE;
    }
}
