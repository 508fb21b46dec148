/*
 * Lets Compose restart LorraLiaSessionTab by holding its arguments in final fields and forwarding
 * them, together with a composer and an adjusted changed mask, each time invoke runs.
 */
package app.lorralia.visualsignals;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Calls LorraLiaSessionTab with the captured states, the two label lambdas and the click and
 * long-click callbacks.
 */
public final class ChipLambda implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    /**
     * selected is a boxed Boolean, so unlike enabled and visible it can be null; it is passed on
     * without being unboxed.
     */
    public final Boolean selected;
    /**
     * onLabel and offLabel are one-argument lambdas handed over unchanged; invoke never calls
     * them.
     */
    public final Function1 onLabel;
    public final Function1 offLabel;
    /**
     * Neither click callback runs here; LorraLiaSessionTab receives them to use as it chooses.
     */
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public ChipLambda(boolean enabled, boolean visible, Boolean selected, Function1 onLabel, Function1 offLabel, Function0 onClick, Function0 onLongClick, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the runtime's changed int in p2 is unboxed and ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Boolean selected = this.selected;
        Function1 onLabel = this.onLabel;
        Function1 offLabel = this.offLabel;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        // For example, flags 2 becomes 3, which adds the force bit to the stored mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LorraLiaSessionTabKt.LorraLiaSessionTab(enabled, visible, selected, onLabel, offLabel, onClick, onLongClick, composer, changed);
        return Unit.INSTANCE;
    }
}
