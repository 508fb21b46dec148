package app.session.ui2;

public final class ComposableInvokerR implements iK.o {
    public final int $number;
    public final int $setIdx;
    public final int $type;
    public final boolean $isEditMode;
    public final int $$changed;

    /**
     * changed is the fourth constructor argument and isEditMode the fifth, but the call passes
     * isEditMode fourth.
     */
    public ComposableInvokerR(int number, int setIdx, int type, int changed, boolean isEditMode) {
        this.$number = number;
        this.$setIdx = setIdx;
        this.$type = type;
        this.$isEditMode = isEditMode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the captured changed value. For example, 2 becomes 3.
        int flags = Bp.h_2.j(this.$$changed | 1);
        ExerciseSessionDetailsKt.SetProgress(this.$number, this.$setIdx, this.$type, this.$isEditMode, composer, flags);
        return SJ.F_2.a;
    }
}
