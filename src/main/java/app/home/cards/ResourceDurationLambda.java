/*
 * Replays showProgressDots with a stored Modifier, two ints and a long duration each time Compose
 * calls it.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceDurationLambda implements Function2 {
    public final Modifier item;
    public final int count;
    public final int index;
    /**
     * Kept as a long and forwarded unchanged. No unit conversion happens here.
     */
    public final long duration;

    public ResourceDurationLambda(Modifier daysOfWeek, int count, int index, long duration, int changed) {
        this.item = daysOfWeek;
        this.count = count;
        this.index = index;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The constructor's changed argument plays no part here, and the mask is always
        // updateChangedFlags(1).
        CalendarComponents.showProgressDots(this.item, this.count, this.index, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
