package app.exercise.history;

import SJ.F_2;

import function.o;

public final class NullableContentLambda implements o {
    /**
     * badgeCount and timestamp are boxed and may be null. They are passed to summaryCards
     * unchanged.
     */
    public final Integer badgeCount;
    public final Long timestamp;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    /**
     * The flags argument is not stored, so invoke always passes Bp.h_2.j(1).
     */
    public NullableContentLambda(Integer badgeCount, Long timestamp, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int flags) {
        this.badgeCount = badgeCount;
        this.timestamp = timestamp;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        ExerciseHistoryKt.summaryCards(this.badgeCount, this.timestamp, this.selected, this.onClick, this.onLongClick, act, Bp.h_2.j(1));
        return F_2.a;
    }
}
