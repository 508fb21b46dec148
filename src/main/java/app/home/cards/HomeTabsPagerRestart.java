package app.home.cards;

import java.util.List;

public final class HomeTabsPagerRestart implements iK.o {
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final int count;
    public final List items;
    public final long duration;
    public final iK.k_2 onClick;

    /**
     * The trailing int is discarded and never reaches HomeTabsPager.
     */
    public HomeTabsPagerRestart(boolean enabled, boolean selected, boolean visible, int count, List items, long duration, iK.k_2 onClick, int unused) {
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.count = count;
        this.items = items;
        this.duration = duration;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // Always Bp.h_2.j(1): no caller-supplied flags survive into the call, whatever the
        // arguments were.
        int spreadFlags = Bp.h_2.j(1);
        HomeTabsKt.HomeTabsPager(enabled, selected, visible, count, items, duration, onClick, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
