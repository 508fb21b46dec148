package app.exercise.history;

import SJ.F_2;

import function.o;

public final class EnabledContentLambda implements o {
    public final boolean enabled;

    /**
     * The flags argument is dropped; invoke always passes Bp.h_2.j(1) to emptyState.
     */
    public EnabledContentLambda(boolean enabled, int flags) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        ExerciseHistoryKt.emptyState(this.enabled, act, Bp.h_2.j(1));
        return F_2.a;
    }
}
