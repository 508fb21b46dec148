/*
 * Wraps two composable calls so they can run later as a two-argument function with the Composer
 * first. Variant 0 shows SelectionMenu for a selection container and a composable lambda, passing
 * flags built from the stored changed value. Variant 1 asks a ContentHolder to draw content for a
 * stored int and object. Each constructor fixes its own variant.
 */
package app.callbacks2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.C0_2;

import holders.ContentHolder;

public final class SelectionOverlayContent implements Function2 {
    public final int variant;
    public final Object receiver;
    public final Object argument;
    public final int changed;

    /**
     * The last int is not stored. i is kept as changed and given to Content as data, not as flags.
     */
    public SelectionOverlayContent(ContentHolder contentHolder, int i, Object obj, int i2) {
        this.variant = 1;
        this.receiver = contentHolder;
        this.changed = i;
        this.argument = obj;
    }

    public SelectionOverlayContent(C0_2 selectionContainer, ComposableLambda composableLambda, int i) {
        this.variant = 0;
        this.receiver = selectionContainer;
        this.argument = composableLambda;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // OR-ing 1 into the stored flags sets the low bit before updateChangedFlags; for
                // example, a stored 4 becomes 5.
                SelectionMenuKt.SelectionMenu((C0_2) this.receiver, (ComposableLambda) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ContentHolder contentHolder = (ContentHolder) this.receiver;
                ((Number) obj2).intValue();
                // In this branch changed is data for Content, and the flags come only from 1.
                contentHolder.Content(this.changed, this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
