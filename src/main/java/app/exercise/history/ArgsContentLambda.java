package app.exercise.history;

import SJ.F_2;

import function.o;

public final class ArgsContentLambda implements o {
    public final int index;
    public final int count;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The flags argument is not stored, so it has no effect on invoke.
     */
    public ArgsContentLambda(int index, int count, int flags, String title, kotlin.jvm.functions.Function0 onClick) {
        this.index = index;
        this.count = count;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        // Always passes Bp.h_2.j(1), independent of any value given at construction.
        PromptButtonKt.PromptButton(this.index, this.count, this.title, this.onClick, act, Bp.h_2.j(1));
        return F_2.a;
    }
}
