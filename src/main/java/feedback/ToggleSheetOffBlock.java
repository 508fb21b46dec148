/*
 * Calls ActionButtons again with two callbacks and an enabled flag whenever the composer invokes
 * it.
 */
package feedback;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSheetOffBlock implements Function2 {
    public final boolean enabled;
    public final Function0 onOn;
    public final Function0 onOff;
    public final int changed;

    public ToggleSheetOffBlock(final int changed, final Function0 onOn, final Function0 onOff, final boolean enabled) {
        this.enabled = enabled;
        this.onOn = onOn;
        this.onOff = onOff;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // ActionButtons takes its ints first: the merged flags, which have 0x1 ORed into the
        // stored changed value. Then come the composer, onOn, onOff and enabled, an order that
        // differs from the constructor's.
        DialogButtonsKt.ActionButtons(RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), composer, this.onOn, this.onOff, this.enabled);
        return Unit.INSTANCE;
    }
}
