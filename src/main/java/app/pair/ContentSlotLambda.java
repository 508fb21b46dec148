package app.pair;

public final class ContentSlotLambda implements iK.o {
    public final v0.f_2 state;
    public final float elevation;
    public final int flags;

    public ContentSlotLambda(v0.f_2 state, float f, int i) {
        this.state = state;
        this.elevation = f;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o function2 = (S0.o) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // Bit 1 is always OR'd into the stored flags, so flags of 0 still arrive as 1 before
        // conversion.
        int orDefault = Bp.h_2.j(i | this.flags);
        ListItemsKt.lazyItemSpacer(this.state, this.elevation, function2, (int) orDefault);
        return SJ.F_2.a;
    }
}
