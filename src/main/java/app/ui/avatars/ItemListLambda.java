/*
 * Re-runs ReactionsSection.showReactions with a stored modifier, item list, selected index and
 * column count whenever it is invoked with a Composer.
 */
package app.ui.avatars;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;


public final class ItemListLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int selectedIndex;
    public final int columns;

    public ItemListLambda(final Modifier modifier, final List items, final int selectedIndex, final int defaultsSlot, final int columns) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.columns = columns;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // columns goes after the composer and the mask rather than with the other values, matching
        // showReactions' parameter order; the mask itself is always updateChangedFlags(1).
        ReactionsSection.showReactions(
                this.modifier, this.items, this.selectedIndex, composer2, changed, this.columns
        );
        return Unit.INSTANCE;
    }
}
