package app.home.cards;

import kotlin.jvm.functions.Function0;

public final class HomeCardRestart implements iK.o {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final Function0 onClick;

    /**
     * The trailing int is discarded; the flags passed on are always Bp.h_2.j(1).
     */
    public HomeCardRestart(boolean enabled, String title, String subtitle, boolean expanded, Function0 onClick, int unused) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // secondArg must be a non-null Integer or the line above throws.
        int spreadFlags = Bp.h_2.j(1);
        HomeCardKt.HomeCard(enabled, title, subtitle, expanded, onClick, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
