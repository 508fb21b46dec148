/*
 * Stores three values for GetStartedSectionsKt.showContent and repeats that call, with the given
 * Composer, on each invoke; the Integer argument must be non-null but is otherwise ignored.
 */
package app.compose3;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SheetBody implements Function2 {

    public final boolean expanded;

    public final List items;

    public final Function1 onItemSelected;

    /**
     * Parameters come in a different order from the fields, and changed is dropped, so callers
     * must match this signature rather than the field order.
     */
    public SheetBody(int changed, Function1 onItemSelected, List items, boolean expanded) {
        this.expanded = expanded;
        this.items = items;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GetStartedSectionsKt.showContent(this.expanded, this.items, this.onItemSelected, composer, changedFlags);
        return Unit.a;
    }
}
