/*
 * Composes ClientListSearch again with the lazy list state, the checked and enabled booleans and
 * three callbacks captured at construction. Compose can then call it later with just a Composer
 * and an Integer.
 */
package ui.clientselection.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class ForwardingContentLambda implements Function2 {
    /**
     * Passed unchanged as the first argument of ClientListSearch.
     */
    public final LazyListState style;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final Function1 onToggle;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Changed bits captured at construction; they are the only source of the flags each invoke
     * sends on.
     */
    public final int flags;

    public ForwardingContentLambda(
            LazyListState style, boolean isChecked, boolean isEnabled,
            Function1 onToggle, Function0 onDismiss, Function1 onSelect, int flags) {
        this.style = style;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming changed value is ignored apart from its type check. The stored flags get
        // bit 0 set before RecomposeScopeImplKt.updateChangedFlags is applied. For example, flags 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments keep the constructor's order: list state, isChecked, isEnabled, onToggle,
        // onDismiss, onSelect, then Composer and flags.
        ClientListSearchKt.ClientListSearch(this.style, this.isChecked, this.isEnabled,
                this.onToggle, this.onDismiss, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
