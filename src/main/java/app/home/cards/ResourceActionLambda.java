/*
 * Replays a showMonthlyView call with a stored Modifier, two ints, a flag and a click callback
 * whenever Compose invokes it.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ResourceActionLambda implements Function2 {
    public final Modifier item;
    public final int count;
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The Modifier parameter named daysOfWeek is kept in the field item. The changed argument is
     * not stored, and invoke passes updateChangedFlags(1) in its place.
     */
    public ResourceActionLambda(Modifier daysOfWeek, int count, int index, boolean enabled, Function0 onClick, int changed) {
        this.item = daysOfWeek;
        this.count = count;
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        CalendarComponents.showMonthlyView(this.item, this.count, this.index, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
