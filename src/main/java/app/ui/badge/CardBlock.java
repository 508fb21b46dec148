/*
 * Holds seven inputs for the badge modal composable and passes them again, in constructor order,
 * each time the composer invokes this two-argument function. The composer arrives as the first
 * argument and is passed in after the stored values.
 */
package app.ui.badge;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import function.k_2;


import modal.ModalComponentState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CardBlock implements Function2 {
    public final ModalComponentState state;
    public final int flags;
    public final Integer tag;
    public final List items;
    public final Function0 onSelect;
    public final k_2 leading;
    public final k_2 trailing;

    public CardBlock(final ModalComponentState state, final int flags, final Integer tag, final List items, final Function0 onSelect, final k_2 leading, final k_2 trailing, final int changed) {
        this.state = state;
        this.flags = flags;
        this.tag = tag;
        this.items = items;
        this.onSelect = onSelect;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags are a fixed updateChangedFlags(1), not a stored value, so the callee always
        // sees bit 0x1 set. The second argument must still be a Number, or the unboxing above
        // throws ClassCastException.
        BadgeComponents.showBadgeModal(this.state, this.flags, this.tag, this.items, this.onSelect, this.leading, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
