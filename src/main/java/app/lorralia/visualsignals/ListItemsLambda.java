/*
 * Replays ChipListKt.showItemList with a captured Modifier, int and List each time Compose invokes
 * this Function2.
 */
package app.lorralia.visualsignals;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListItemsLambda implements Function2 {
    /**
     * Holds the Modifier passed as the constructor's modifier argument.
     */
    public final Modifier state;
    public final int flags;
    /**
     * The list is kept by reference; invoke neither copies nor reads it before forwarding.
     */
    public final List items;
    public ListItemsLambda(int flags, int changed, Modifier modifier, List items) {
        this.state = modifier;
        this.flags = flags;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.state;
        int flags = this.flags;
        List items = this.items;
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // showItemList takes the two ints first, then the composer, then modifier and items.
        ChipListKt.showItemList(flags, changed, composer, modifier, items);
        return Unit.INSTANCE;
    }
}
