package app.program;

import SJ.F_2;
import kotlin.jvm.functions.Function0;

public final class ContentComposable implements iK.o {
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;
    public final int flags;

    public ContentComposable(int flags, String title, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // TopBar takes the flags and composer before title, onClick and enabled. The low bit of
        // flags is forced on.
        MemberProgramScreen.TopBar(Bp.h_2.j(this.flags | 1), composer, this.title, this.onClick, this.enabled);
        return F_2.a;
    }
}
