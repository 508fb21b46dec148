/*
 * Re-renders one order item row from its captured title, description, checked state, date, caption
 * and optional icon resource. The last constructor int is not stored, and fixed flags with the
 * lowest bit set are passed on each call.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class RowLambda implements Function2 {
    public final String title;
    public final String description;
    public final boolean checked;
    public final long date;
    public final String caption;
    /**
     * Nullable, so a row can be rendered with no icon resource.
     */
    public final Integer iconRes;

    public RowLambda(String title, String description, boolean checked, long date, String caption, Integer iconRes, int i) {
        this.title = title;
        this.description = description;
        this.checked = checked;
        this.date = date;
        this.caption = caption;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderItemsKt.OrderItemRow(this.title, this.description, this.checked, this.date, this.caption, this.iconRes, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
