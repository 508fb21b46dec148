package app.home.cards;

import function.Function2;
import modifier.Modifier2;
import recompose.ExtensionsKt;
import results.Unit;
import runtime.Composer;

/**
 * Captures the arguments for showProgressDots, including a long duration that is passed through
 * unchanged.
 */
public final class ResourceDurationLambda implements Function2 {
    public final Modifier2 item;
    public final int count;
    public final int index;
    public final long duration;

    public ResourceDurationLambda(Modifier2 daysOfWeek, int count, int index, long duration, int changed) {
        this.item = daysOfWeek;
        this.count = count;
        this.index = index;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The flags are fixed at updateChangedFlags(1); the incoming Integer is unboxed and
        // dropped.
        CalendarComponents.showProgressDots(this.item, this.count, this.index, this.duration, composer, ExtensionsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
