package chipselection.ui;

import interests.PersonalInterests;

public final class TimedComposeLambda implements iK.o {
    public final iK.o content;
    public final long duration;
    public final int flags;
    public final boolean enabled;
    public final PersonalInterests state;

    public TimedComposeLambda(long duration, boolean condition, PersonalInterests field, iK.o logic, int access, int flags) {
        this.duration = duration;
        this.enabled = condition;
        this.state = field;
        this.content = logic;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Unlike in the other lambdas, flags is passed unchanged as the trailing argument. The
        // value before composer is fixed at j(1).
        ChipToggleGroupKt.ChipToggleGroup(this.duration, this.enabled, this.state, this.content, composer, Bp.h_2.j(1), this.flags);
        return SJ.F_2.a;
    }
}
